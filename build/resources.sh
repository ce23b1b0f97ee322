#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar and puts their classes into target/classes,
# then links src/main/res with the libraries' res/ through Debian's aapt (R.java for the app and each
# library package, resources.ap_ for Robolectric). Argument: the build folder.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$1
APP=cleaner.photo.battery.filemanager.easy
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# AARs: unpack once; their classes go into target/classes, which is on every class path.
if [ ! -f $T/aar-classes.stamp ] || [ -n "$(find $T/aar -name "*.aar" -newer $T/aar-classes.stamp)" ]; then
  rm -rf $T/aar-unpacked $T/aar-merged && mkdir -p $T/aar-unpacked $T/aar-merged
  for a in $T/aar/*.aar; do
    d=$T/aar-unpacked/$(basename "$a" .aar)
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $T/aar-merged
    done
  done
  # aapt v1 rejects forward @id references in these material layouts (no job uses them).
  rm -f $T/aar-unpacked/material-*/res/layout*/material_{clock,time,radial,textinput_timepicker}*
  # aapt v1 knows only <item type="id"> in values.
  sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' $T/aar-unpacked/*/res/values/values.xml
  rm -rf $T/aar-merged/META-INF && mkdir -p $T/classes && cp -r $T/aar-merged/. $T/classes/ && touch $T/aar-classes.stamp
fi

# Resources.
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
args=() ; pkgs=()
for d in $T/aar-unpacked/*; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
assets=() ; [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
PROPS
