#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after dependency:copy-dependencies put
# every AAR of the (transitive, test-inclusive) graph into AAR_FILES. It
#   1. extracts each AAR into AAR_DIR/<artifact>-<version>/ (classes.jar, libs/, res/, R.txt, AndroidManifest.xml)
#   2. extracts every classes.jar and libs/*.jar into CLASSES_DIR (target/classes), so that kotlinc,
#      javac and surefire all see the AAR classes
#   3. runs Debian's aapt: R.java for the app package and for every AAR package that has resources
#      (same merged ids), and the resource APK that Robolectric loads (android_resource_apk)
# usage: android-prep.sh PACKAGE MANIFEST APP_RES AAR_FILES AAR_DIR CLASSES_DIR FRAMEWORK_APK R_OUT APK_OUT
set -euo pipefail
pkg=$1 manifest=$2 appres=$3 aarfiles=$4 aardir=$5 classes=$6 fw=$7 rout=$8 apkout=$9

command -v aapt >/dev/null 2>&1 || { echo "aapt not found: run 'apt-get install -y aapt android-framework-res'" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: run 'apt-get install -y android-framework-res'" >&2; exit 1; }
t0=$(date +%s%N)

jetdir=${JETIFIER_DIR:-$(dirname "$aarfiles")/jetifier}
tooldir=$(cd "$(dirname "$0")" && pwd)

# 0: AARs built against the old support library (android.support.*, not on Maven Central) are
#    rewritten to androidx with Jetifier, as the Gradle plugin's enableJetifier does
jet=()
for aar in "$aarfiles"/*.aar; do
  [ -e "$aar" ] || continue
  out="$aarfiles/jetified/$(basename "$aar")"
  [ -f "$out" ] && [ "$out" -nt "$aar" ] && continue
  tmp=$(mktemp -d); unzip -q -o "$aar" classes.jar -d "$tmp" 2>/dev/null || true
  if [ -f "$tmp/classes.jar" ]; then
    unzip -p "$tmp/classes.jar" > "$tmp/all" 2>/dev/null || true
    # old-support users only: androidx's own core keeps an android.support.v4 AIDL package
    if grep -qa 'android/support/' "$tmp/all" && ! grep -qa 'androidx/' "$tmp/all"; then jet+=("$aar" "$out"); fi
  fi
  rm -rf "$tmp"
done
if [ ${#jet[@]} -gt 0 ]; then
  [ -d "$jetdir" ] || { echo "need Jetifier jars in $jetdir (dependency:copy execution 'jetifier')" >&2; exit 1; }
  mkdir -p "$aarfiles/jetified"
  java -cp "$jetdir/*" "$tooldir/Jetify.java" "${jet[@]}"
  echo "android-prep: jetified $(( ${#jet[@]} / 2 )) AAR(s): $(for ((i=0;i<${#jet[@]};i+=2)); do printf '%s ' "$(basename "${jet[i]}")"; done)"
fi

# 1 + 2: extract AARs (once per AAR file) and their jars into target/classes
mkdir -p "$aardir" "$classes"
n=0
for aar in "$aarfiles"/*.aar; do
  [ -e "$aar" ] || continue
  d="$aardir/$(basename "$aar" .aar)"
  src="$aar"; [ -f "$aarfiles/jetified/$(basename "$aar")" ] && src="$aarfiles/jetified/$(basename "$aar")"
  if [ ! -f "$d/.done" ] || [ "$src" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qq -o "$src" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' 2>/dev/null || [ -f "$d/AndroidManifest.xml" ]
    # aapt1 (v1) is older than the AARs' compiled values.xml; two fixes, on the extracted copy only:
    #  - a framework attr re-declared with a format in a declare-styleable
    #    (constraintlayout: <attr format="float" name="android:alpha"/>): drop the format
    #  - <id name="x"/> (lifecycle 2.3, savedstate 1.1): aapt1 knows only <item type="id" name="x"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
        -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
      #  - "@id/x" before any "@+id/x" (material 1.4 layouts): aapt2 creates ids lazily, aapt1 does not
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$classes"
    done
    touch "$d/.done"; n=$((n+1))
  fi
done
t1=$(date +%s%N)

# 3: aapt. -S order = precedence (first wins): the app's res, then each AAR's res
resargs=(-S "$appres")
libr=()
for d in "$aardir"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then resargs+=(-S "$d/res"); fi
  # a library R class is needed only where the AAR has symbols (non-empty R.txt)
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    if [ -n "$p" ] && [ "$p" != "$pkg" ]; then libr+=("$p=$d/R.txt"); fi
  fi
done

# other R classes the code imports (EXTRA_R_PACKAGES, colon-separated): all the app's symbols
for p in ${EXTRA_R_PACKAGES//:/ }; do libr+=("$p=@APP"); done

rm -rf "$rout"; mkdir -p "$rout" "$(dirname "$apkout")"
symdir="$(dirname "$apkout")/r-symbols"; rm -rf "$symdir"; mkdir -p "$symdir" "$symdir/java"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$manifest" "${resargs[@]}" \
  -I "$fw" \
  --custom-package "$pkg" \
  -J "$symdir/java" --output-text-symbols "$symdir" \
  -F "$apkout"
# compact R classes: the app's, and one per AAR package with that AAR's symbols (merged ids)
python3 "$tooldir/r-classes.py" "$symdir/R.txt" "$rout" "$pkg" "${libr[@]//@APP/$symdir/R.txt}"
t2=$(date +%s%N)
echo "android-prep: $n AAR(s) extracted in $(( (t1-t0)/1000000 )) ms; aapt: $(( ${#resargs[@]} / 2 )) res dirs," \
     "$(find "$rout" -name R.java | wc -l) R.java files ($(du -sh "$rout" | cut -f1)) in $(( (t2-t1)/1000000 )) ms -> $apkout"
