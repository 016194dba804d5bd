#!/bin/sh
# Stands in for Gradle's Android build: AndroidX classes, Capacitor from npm, resources for Robolectric.
set -e
npm install
capacitor=node_modules/@capacitor/android/capacitor/src/main
mkdir -p target/aar target/generated
if [ ! -f target/android-all-14-robolectric-10818077.jar ]; then
  for artifact in androidx.annotation:annotation-jvm:1.8.1 androidx.collection:collection-jvm:1.4.2 \
      androidx.arch.core:core-common:2.2.0 androidx.lifecycle:lifecycle-common:2.6.2 org.jetbrains.kotlin:kotlin-stdlib:1.8.22; do
    mvn -q dependency:unpack -Dartifact=$artifact -DoutputDirectory=target/classes
  done
  for artifact in androidx.activity:activity:1.9.2 androidx.appcompat:appcompat:1.7.0 androidx.appcompat:appcompat-resources:1.7.0 \
      androidx.coordinatorlayout:coordinatorlayout:1.2.0 androidx.core:core:1.15.0 androidx.drawerlayout:drawerlayout:1.0.0 \
      androidx.fragment:fragment:1.8.4 androidx.lifecycle:lifecycle-runtime:2.6.2 androidx.lifecycle:lifecycle-viewmodel:2.6.1 \
      androidx.lifecycle:lifecycle-viewmodel-savedstate:2.6.1 androidx.savedstate:savedstate:1.2.1 \
      androidx.vectordrawable:vectordrawable:1.1.0 androidx.webkit:webkit:1.12.1 androidx.arch.core:core-runtime:2.2.0 \
      androidx.test:monitor:1.8.0 org.apache.cordova:framework:10.1.1; do
    mvn -q dependency:copy -Dartifact=$artifact:aar -DoutputDirectory=target/libs
  done
  mvn -q dependency:copy -Dartifact=org.robolectric:android-all:14-robolectric-10818077 -DoutputDirectory=target
fi
for library in target/libs/*; do
  directory=target/aar/$(basename $library)
  unzip -qo $library -d $directory
  unzip -qo $directory/classes.jar -d target/classes
  [ -d $directory/res ] && resources="$resources -S $directory/res"
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $directory/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' target/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I target/android-all-14-robolectric-10818077.jar \
  -S $capacitor/res $resources -A $capacitor/assets -A src/test/assets -J target/generated -F target/resources.ap_ \
  --custom-package com.getcapacitor.android --extra-packages ${packages#:}
javac -d target/classes -cp "$1" $(find $capacitor/java target/generated -name '*.java')
