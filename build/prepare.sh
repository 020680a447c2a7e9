#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: puts the AARs' classes on the class path, makes R and
# target/resources.ap_ with aapt2, and links the sources named in build/sources.txt into target/src.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/res
# Each AAR once: its classes into target/classes, its resources compiled to a .flata.
for aar in $T/aars/*.aar; do
  n=$(basename "$aar" .aar)
  [ -f "$T/res/$n.unpacked" ] && continue
  rm -rf "$T/res/$n" && mkdir -p "$T/res/$n" && unzip -qo "$aar" -d "$T/res/$n"
  [ -f "$T/res/$n/classes.jar" ] && unzip -qo "$T/res/$n/classes.jar" -d $T/classes -x 'META-INF/MANIFEST.MF'
  for j in "$T/res/$n"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/MANIFEST.MF'; done
  if [ -d "$T/res/$n/res" ] && [ -n "$(ls "$T/res/$n/res")" ]; then
    # This aapt2 predates <macro>: each @macro/name becomes the macro's text.
    python3 build/macros.py "$T/res/$n/res"
    aapt2 compile --dir "$T/res/$n/res" -o "$T/res/$n.flata"
  fi
  touch "$T/res/$n.unpacked"
done
# The app's resources; values/public.xml becomes the --stable-ids file.
rm -rf $T/res/app && mkdir -p $T/res/app
find src/main/res -type f ! -name public.xml | sort | while read -r f; do aapt2 compile "$f" -o $T/res/app; done
sed -n 's/.*<public type="\([^"]*\)" name="\([^"]*\)" id="\([^"]*\)".*/com.cc.ocr.scanner.image.text.scanner.photo:\1\/\2 = \3/p' \
  src/main/res/values/public.xml > $T/res/stable-ids.txt
pkgs=$(for m in $T/res/*/AndroidManifest.xml; do d=$(dirname "$m"); [ -s "$d/R.txt" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done | sort -u | paste -sd:)
rm -rf $T/src && mkdir -p $T/src
aapt2 link -o $T/resources.ap_ --manifest src/main/AndroidManifest.xml -I $T/aars/android-all-14-robolectric-10818077.jar \
  $(for f in $T/res/*.flata; do printf -- '-R %s ' "$f"; done) $(for f in $T/res/app/*.flat; do printf -- '-R %s ' "$f"; done) \
  --auto-add-overlay --stable-ids $T/res/stable-ids.txt --java $T/src --extra-packages "$pkgs" 2>&1 | grep -v "Unknown chunk type '200'" || true
[ -f $T/resources.ap_ ] || { echo "aapt2 link failed"; exit 1; }
# The sources in the build: one path a line; stubs/ stands beside src/main/java as a source root.
sed -e '/^\s*#/d' -e '/^\s*$/d' build/sources.txt | while read -r f; do
  rel=${f#src/main/java/}; rel=${rel#stubs/}
  mkdir -p "$T/src/$(dirname "$rel")" && ln -sf "$PWD/$f" "$T/src/$rel"
done
