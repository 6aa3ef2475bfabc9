#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies has copied
# every AAR to target/aars/. Usage: aapt.sh <basedir> <build dir> <app package>
#  1. unzips each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes,
#     so kotlinc, javac and surefire all see them (Maven never puts an AAR on a class path);
#  2. rewrites the few aapt2-only forms in AAR resources that aapt 1 rejects;
#  3. runs Debian's aapt once over app + AAR res/ -> R.java for the app package and for every
#     library package (--extra-packages), and target/resources.ap_ (binary resources);
#  4. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
set -euo pipefail
base=$1; build=$2; pkg=$3
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $framework ] \
  || { echo "need Debian packages: apt-get install aapt android-framework-res" >&2; exit 1; }
gen=$build/generated-sources/r; classes=$build/classes
rm -rf "$build/aar" "$gen"
mkdir -p "$gen" "$classes" "$build/test-classes/com/android/tools"

res=(-S "$base/src/main/res"); pkgs=()
[ -d "$base/stubs/res" ] && res+=(-S "$base/stubs/res")
for f in "$build"/aars/*.aar; do
  d=$build/aar/$(basename "$f" .aar)
  mkdir -p "$d"; unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$classes"
  done
  [ -s "$d/R.txt" ] || continue   # no resources: no R class needed
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  # aapt2-only forms -> aapt 1:
  #   <id name="x"/>                          -> <item type="id" name="x"/>
  #   <attr format="float" name="android:y"/> -> <attr name="android:y"/> (framework attrs can't be re-typed)
  find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e '
      s{<id name=}{<item type="id" name=}g;
      s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)}{$1$2}g;
      s{(<attr\b[^>]*\bname="android:[^"]*")\s+format="[^"]*"}{$1}g' {} +
  #   "@id/x" used before its "@+id/x" (aapt2 collects ids first) -> "@+id/x"
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
done

rm -rf "$classes/module-info.class" "$classes/META-INF/versions" "$classes/META-INF/MANIFEST.MF"

# -m: write R.java under package dirs (without it every package's R.java lands on the same file)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$build/resources.ap_"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=$pkg
PROPS
