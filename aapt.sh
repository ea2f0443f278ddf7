#!/usr/bin/env bash
# Puts the classes of the aar dependencies on the class path and makes R and the resource table with Debian's aapt.
set -e
t=target; mkdir -p $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=(-S src/main/res); pkgs=()
unpack() { # aar, classes folder
  local d=${1%.aar}; rm -rf $d; mkdir -p $d; unzip -qo $1 -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $2 -x 'META-INF/*'; done; true
}
for aar in $t/aars/*.aar; do
  unpack $aar $t/classes; d=${aar%.aar}
  [ -d $d/res ] && [ -n "$(ls $d/res)" ] && res+=(-S $d/res)
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
for aar in $t/test-aars/*.aar; do unpack $aar $t/test-classes; done
aapt package -f -m --auto-add-overlay --custom-package com.bralanor.ultimatebets.android \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.bralanor.ultimatebets.android\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
