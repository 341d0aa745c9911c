#!/bin/sh
# Builds the app, then starts MainActivity under Robolectric in its test.
set -e
T=target C=target/package/capacitor/src/main P=
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$T/lib/[artifact]-[revision].[ext]" -types jar aar bundle >/dev/null
(cd $T && tar xzf "$(npm pack -q @capacitor/android@6.2.1)")
aapt2 compile --dir $C/res -o $T/capacitor.zip
for a in $T/lib/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 link -I $T/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -A $C/assets -A src/main/assets \
    --java $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:} -o $T/app.apk $T/*.zip $T/lib/*.zip
CP=$(ls $T/lib/*.jar $T/lib/*/classes.jar | tr '\n' :)
javac -d $T/classes -cp "$CP" $(find $C/java src $T/gen -name '*.java')
mkdir -p $T/classes/com/android/tools
printf 'android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=%s/app.apk\n' $T >$T/classes/com/android/tools/test_config.properties
java -cp "$T/classes:$CP" org.junit.runner.JUnitCore app.dalronex.tracker.MainActivityTest
