#!/usr/bin/env bash
# Unpacks AARs copied by maven-dependency-plugin, puts their classes on the class path
# (target/classes for main AARs, target/test-classes for test AARs), then runs aapt (v1) to
# generate R.java for the app + every library package and the binary resource apk for Robolectric.
set -euo pipefail
BASE=$1; TARGET=$2; FRAMEWORK=$3
APP_PKG=com.privoto.artportfolio.pro
AARS=$TARGET/aar
mkdir -p "$AARS" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/r" "$TARGET/res-apk"

unpack() { # $1 = aar file, $2 = classes dest
  local f=$1 d=$AARS/$(basename "$1" .aar)
  if [ ! -f "$d/.stamp" ] || [ "$f" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    # aapt1 compatibility: aapt2-only <id name=".."/> syntax, and format= on android: attr references
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
      # aapt1 does not accept forward @id/ references (aapt2 does): turn them into @+id/
      find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
    touch "$d/.stamp"
  fi
  unzip -qo "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  return 0
}
for f in "$TARGET"/aar-files/main/*.aar; do unpack "$f" "$TARGET/classes"; done
for f in "$TARGET"/aar-files/test/*.aar; do [ -f "$f" ] && unpack "$f" "$TARGET/test-classes"; done

# overlay order: app first, then libraries that depend on others before their dependencies
ORDER="com.github.skydoves.powermenu io.github.ShawnLin013.number-picker com.flaviofaria.kenburnsview
jp.wasabeef.glide-transformations com.github.bumptech.glide.glide com.google.android.material.material
androidx.appcompat.appcompat androidx.appcompat.appcompat-resources"
DIRS=""
for n in $ORDER; do DIRS+=" $AARS/$n"; done
for d in "$AARS"/*; do case " $DIRS " in *" $d "*) ;; *) DIRS+=" $d";; esac; done

RES_ARGS=(-S "$BASE/src/main/res")
LIBS=()
for d in $DIRS; do
  [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ] && RES_ARGS+=(-S "$d/res")
  [ -s "$d/R.txt" ] && LIBS+=("$d")
done
R_DIR=$TARGET/generated-sources/r
rm -rf "$R_DIR" "$TARGET/generated-sources/r-lib"; mkdir -p "$R_DIR" "$TARGET/generated-sources/r-lib"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -J "$R_DIR" \
  -F "$TARGET/res-apk/resources.ap_" \
  --output-text-symbols "$TARGET/res-apk"
set +x
# one compact R class per library package (only that library's symbols, ids from the app table)
for d in "${LIBS[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ "$pkg" = "$APP_PKG" ] && continue
  out="$TARGET/generated-sources/r-lib/${pkg//.//}/R.java"
  [ -f "$out" ] && continue   # two AARs with one package: first wins
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" -f "$BASE/build-tools/lib-r.awk" "$TARGET/res-apk/R.txt" "$d/R.txt" > "$out"
done
