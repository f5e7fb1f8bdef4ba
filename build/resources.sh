#!/bin/bash
# Compiles src/main/res with the libraries' res folders into R classes and a resource package
# that Robolectric loads. Called by the build (pom.xml, generate-sources) from the project root.
set -euo pipefail
FRAMEWORK=$1
T=target
rm -rf $T/res-aar $T/generated-sources/r
# each AAR unpacked under target/aar/<artifactId>; its classes go on the class path through the output folder
python3 build/aar_unpack.py $T/aar-files $T/aar $T/classes
mkdir -p $T/res-aar $T/generated-sources/r $T/test-classes/com/android/tools
dirs=()
packages=()
res=()
for aar in $T/aar/*/; do
  name=$(basename "$aar")
  [ -d "$aar/res" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  res+=("$aar/res")
  dirs+=(-S "$T/res-aar/$name")
done
# aapt knows the platform of Debian's framework-res: the copies leave out what it cannot read
python3 build/aapt_filter.py $T/res-aar "${res[@]}"
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${dirs[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
# that platform has no android:lStar: androidx.core's colour lists read the libraries' own lStar in its place
sed -i 's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' \
  $(grep -rl "ColorStateListItem_lStar = " $T/generated-sources/r)
root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$T/resources.ap_
android_custom_package=com.prilazo.alto.player.vlc
PROPS
