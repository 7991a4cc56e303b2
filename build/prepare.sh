#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml) as: prepare.sh BUILD_DIR. Unzips the AARs that copy-dependencies
# put in BUILD_DIR/aars, makes R (for the app and every library package) and the resource APK with aapt, gathers the
# sources of src/main/java and stubs/ that build/compile-exclude.txt does not leave out, and tells Robolectric where
# the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
t=$1
rm -rf "$t/aar" "$t/generated-sources/r" "$t/app-sources"
mkdir -p "$t/aar" "$t/classes/com/android/tools" "$t/generated-sources/r" "$t/app-sources"

res=()
[ -d src/main/res ] && res+=(-S src/main/res)
packages=()
for aar in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -d "$t/classes" -x 'META-INF/*' || [ $? -eq 11 ]
    # Kotlin finds the top-level functions of the -ktx libraries through their module files.
    unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$t/classes" 2>/dev/null || true
  done
  if [ -d "$d/res" ]; then
    # Debian's aapt is older than these AARs: it knows <id> only as <item type="id">, and refuses a format on a
    # framework attribute that a styleable only reuses.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    res+=(-S "$d/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  ${extra:+--extra-packages "$extra"} -F "$t/resources.ap_"

# Every source of src/main/java and stubs/ but the folders build/compile-exclude.txt names.
cp -r src/main/java/. stubs/. "$t/app-sources/"
grep -v '^\s*\(#\|$\)' build/compile-exclude.txt | while read -r f; do rm -rf "${t:?}/app-sources/$f"; done

{
  echo "android_resource_apk=$t/resources.ap_"
  echo "android_merged_manifest=$top/src/main/AndroidManifest.xml"
  echo "android_custom_package=com.priberio.colornote.widget"
  if [ -d src/main/assets ]; then echo "android_merged_assets=$top/src/main/assets"; fi
} > "$t/classes/com/android/tools/test_config.properties"
