#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources).
#   $1  app package (e.g. com.briralor.tyre)
#   $2  AndroidManifest.xml of the app
#   $3  app res dir (may be missing)
#   $4  build dir (target)
#   $5  ':'-separated .aar files of compile+runtime scope, in Maven's classpath order
#   $6  ':'-separated .aar files of every scope (test-only ones = $6 minus $5)
# Does:
#   - unzips every AAR under target/aar/{main,test}/<name>/
#   - extracts each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or
#     target/test-classes (test-only AARs), so they are on the compile/test class paths
#   - runs aapt: R.java for the app package and every AAR's package, and the
#     resource APK (target/android/resources.ap_) that Robolectric loads
#   - writes a merged manifest (target/android/AndroidManifest.xml)
set -euo pipefail

APP_PKG=$1 MANIFEST=$2 APP_RES=$3 BUILD=$4 MAIN_AARS=${5:-} ALL_AARS=${6:-}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

AAR_DIR=$BUILD/aar
GEN=$BUILD/generated-sources/r
OUT=$BUILD/android
rm -rf "$AAR_DIR" "$GEN" "$OUT"
mkdir -p "$AAR_DIR/main" "$AAR_DIR/test" "$GEN" "$OUT" "$BUILD/classes" "$BUILD/test-classes"

res_args=() asset_args=() packages=() lib_manifests=()
declare -A main_set=()

explode() { # $1 aar, $2 dest dir, $3 classes dir
  local aar=$1 dest=$2 classes=$3
  mkdir -p "$dest"
  unzip -q -o "$aar" -d "$dest"
  if [ -f "$dest/classes.jar" ]; then
    unzip -q -o "$dest/classes.jar" -d "$classes"
  fi
  if [ -d "$dest/libs" ]; then
    for j in "$dest"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$classes"; done
  fi
}

IFS=':' read -r -a main_list <<< "$MAIN_AARS"
IFS=':' read -r -a all_list <<< "$ALL_AARS"

for aar in "${main_list[@]}"; do
  [ -n "$aar" ] || continue
  main_set[$aar]=1
  name=$(basename "$aar" .aar)
  dest=$AAR_DIR/main/$name
  explode "$aar" "$dest" "$BUILD/classes"
  # resources: first -S wins in aapt, and Maven's order puts a library before its dependencies
  if [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ]; then
    # AGP writes <id name="x"/> into AAR values; aapt 1 only knows <item type="id" name="x"/>
    find "$dest/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id \(name="[^"]*"\)\s*/>#<item type="id" \1/>#g' \
      -e 's#<id \(name="[^"]*"\)\s*>\([^<]*\)</id>#<item type="id" \1>\2</item>#g' {} +
    res_args+=(-S "$dest/res")
  fi
  if [ -d "$dest/assets" ]; then asset_args+=(-A "$dest/assets"); fi
  lib_manifests+=("$dest/AndroidManifest.xml")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dest/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then packages+=("$pkg"); fi
done

for aar in "${all_list[@]}"; do
  [ -n "$aar" ] || continue
  [ -n "${main_set[$aar]:-}" ] && continue
  explode "$aar" "$AAR_DIR/test/$(basename "$aar" .aar)" "$BUILD/test-classes"
done

# Naive manifest merge (what AGP's manifest merger does, minus rules/markers): the <application> children and
# <uses-permission> lines of every library go into the app manifest; ${applicationId} becomes the app package.
# Robolectric reads it (android_merged_manifest) and aapt packs it into the resource APK.
MERGED=$OUT/AndroidManifest.xml
: > "$OUT/lib-application.xml"; : > "$OUT/lib-permissions.xml"
for m in "${lib_manifests[@]}"; do
  [ -f "$m" ] || continue
  grep -E '^[[:space:]]*<uses-permission[^>]*/>[[:space:]]*$' "$m" >> "$OUT/lib-permissions.xml" || true
  awk '
    state == 0 && /<application/ { state = 1 }
    state == 1 { if (/\/>/) { state = 0; next } if (/>/) { state = 2; next } next }
    state == 2 && /<\/application>/ { state = 0; next }
    state == 2 { print }
  ' "$m" >> "$OUT/lib-application.xml"
done
awk -v perms="$OUT/lib-permissions.xml" -v apps="$OUT/lib-application.xml" '
  /<application/ && !p { while ((getline l < perms) > 0) print l; p = 1 }
  /<\/application>/ && !a { while ((getline l < apps) > 0) print l; a = 1 }
  { print }
' "$MANIFEST" | sed "s/\${applicationId}/$APP_PKG/g" > "$MERGED"
if grep -q 'tools:' "$MERGED" && ! grep -q 'xmlns:tools=' "$MERGED"; then
  sed -i '0,/<manifest /s##<manifest xmlns:tools="http://schemas.android.com/tools" #' "$MERGED"
fi

app_res=()
[ -d "$APP_RES" ] && app_res=(-S "$APP_RES")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

printf '%s\n' "${res_args[@]}" | grep -v '^-S$' > "$OUT/res-dirs.txt"   # priority order, for inspection

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MERGED" \
  "${app_res[@]}" "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  ${extra:+--extra-packages "$extra"} \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

echo "android-prepare: ${#main_list[@]} main AARs, R for $APP_PKG + $(echo "$extra" | tr ':' ' ' | wc -w) library packages, APK $OUT/resources.ap_"
