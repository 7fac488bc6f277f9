#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml):
#  1. unpacks every AAR on the class path and unzips its classes into target/classes;
#  2. runs Debian's aapt once over src/main/res and every AAR's res -> resources.ap_, the app's R,
#     and one R class a library package from that library's R.txt;
#  3. writes Robolectric's test_config.properties;
#  4. links the sources to compile (src/main/java less src/main/compile-exclude.txt, and stubs/)
#     into target/selected-src, the only source root of kotlinc and javac.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PKG=${APP_PACKAGE:-com.quaderel.viamedica}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/aapt

# 1. AARs
aars=$( (tr ":" "\n" < $T/aars-test.txt; echo; tr ":" "\n" < $T/aars-main.txt) | grep '\.aar$' | awk '!seen[$0]++')
resdirs=()
libs=()
for aar in $aars; do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt2-only forms that aapt v1 refuses
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
    fi
    touch "$dir/.stamp"
  fi
  # classes, and the Kotlin module files that let kotlinc see a library's top-level functions
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d $T/classes -x 'META-INF/*' >/dev/null 2>&1 || true
    unzip -qo "$j" 'META-INF/*.kotlin_module' -d $T/classes >/dev/null 2>&1 || true
  done
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && libs+=("$dir")
done

# 2. Resources
rm -rf $T/res-app; mkdir -p $T/res-app
[ -d src/main/res ] && cp -r src/main/res/. $T/res-app/
find $T/res-app -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
find $T/res-app -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
rm -rf $T/generated-sources/aapt/*; mkdir -p $T/aapt-symbols
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S $T/res-app "${resdirs[@]}" -J $T/generated-sources/aapt --output-text-symbols $T/aapt-symbols \
  -F $T/resources.ap_
symbols=$T/aapt-symbols/R.txt
for dir in "${libs[@]}"; do
  lpkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$lpkg" ] && [ "$lpkg" != "$PKG" ] || continue
  out=$T/generated-sources/aapt/${lpkg//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$lpkg" '
    FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; next }
    { t = $2; n = $3; key = t " " n
      if (!(t in seen)) { seen[t] = 1; order[++nt] = t }
      if (key in val) v = val[key]
      else { v = ($1 == "int[]") ? "{ }" : "0"; print "warning: " pkg " R." t "." n " is not in the merged resources" > "/dev/stderr" }
      if ($1 == "int[]") { gsub(/[{}]/, "", v); line[t] = line[t] "    public static int[] " n " = new int[] {" v "};\n" }
      else line[t] = line[t] "    public static int " n " = " v ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= nt; i++) print "  public static final class " order[i] " {\n" line[order[i]] "  }"
          print "}" }' "$symbols" "$dir/R.txt" > "$out" 2>>$T/aapt-warnings.txt
done

# 3. Robolectric
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
EOF

# 4. Sources
rm -rf $T/selected-src; mkdir -p $T/selected-src
exclude=src/main/compile-exclude.txt
grep -v '^\s*\(#\|$\)' $exclude 2>/dev/null | sort -u > $T/exclude.txt || true
missing=$(cd src/main/java && comm -23 <(sort -u ../../../$T/exclude.txt) <(find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort -u))
if [ -n "$missing" ]; then echo "compile-exclude.txt names files that are not there:"; echo "$missing"; exit 1; fi
link() { # $1 root, $2 relative path
  mkdir -p "$T/selected-src/$(dirname "$2")"
  ln -s "$PWD/$1/$2" "$T/selected-src/$2"
}
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) \
  | comm -23 - $T/exclude.txt | while read -r f; do link src/main/java "$f"; done
if [ -d stubs ]; then
  (cd stubs && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') | while read -r f; do link stubs "$f"; done
fi
echo "android-prep: $(find $T/selected-src -type l | wc -l) sources selected"
