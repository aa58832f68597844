#!/usr/bin/env bash
# Makes the resource apk and every R class with Debian's aapt, from src/main/res and the unpacked AARs,
# and tells Robolectric where they are. Called by Maven (generate-sources) with the build folder.
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target}
aars=$out/aar
framework=/usr/share/android-framework-res/framework-res.apk

# Each AAR is unpacked once; aapt 1 cannot read three things in the AARs' resources, so the
# unpacked copy is mended then.
for f in "$aars"/*.aar; do
  d=${f%.aar}
  [ -f "$d/AndroidManifest.xml" ] && continue
  unzip -qo "$f" -d "$d"
  find "$d" -path '*/res/values*/*.xml' -exec sed -i 's/<id name="/<item type="id" name="/g' {} +
  case $d in
    */constraintlayout) sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' "$d/res/values/values.xml" ;;
    */material) rm -f "$d"/res/layout*/material_*timepicker*.xml "$d"/res/layout*/material_*clock*.xml ;;
  esac
done

res=(); packages=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")

mkdir -p "$out/generated-sources/r" "$out/robolectric-config/com/android/tools"
# The assets go into the apk too: Robolectric reads them from there.
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" --extra-packages "$extra" -I "$framework" -F "$out/app.ap_"

root=$(pwd)
cat > "$out/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$out" && pwd)/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=brinoria.malayalam.calendar
PROPS
