#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt, as Android's build would, for javac and Robolectric:
# unpacks each AAR that Maven resolved (its classes go to target/classes, or target/test-classes for
# test-only AARs), runs aapt over the app's res/ and every AAR's res/, writes the app's R and each
# library's R (same ids), and tells Robolectric where the compiled resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.photovideomaker.lyricalstatusmaker
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/aapt

split() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
main_aars=$(split $T/aars-main.txt)
test_aars=$(grep -vxF -f <(echo "$main_aars") <(split $T/aars-test.txt) || true)

# unpack <aar> <classes dir>: the AAR into its own folder (named by group and artifact), its jars into the classes dir
unpack() {
  local aar=$1 out=$2 rel name dir
  rel=${aar#*/repository/}
  name=$(echo "$rel" | awk -F/ '{ g=$1; for (i=2; i<NF-2; i++) g=g"."$i; print g"_"$(NF-2) }')
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dir/classes"
    done
    # as Android's jetifier does: the support library's appcompat classes are androidx's here
    # (same-length names, so the class files stay valid)
    if [ -d "$dir/classes" ]; then
      { grep -rlZ 'android/support/v7/' "$dir/classes" || true; } | xargs -0 -r sed -i 's|android/support/v7/|androidx/appcompat/|g'
      cp -r "$dir/classes/." "$out/"
    fi
    if [ -d "$dir/res" ]; then
      # aapt v1 doesn't read some forms that newer AARs use
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
        -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|g' \
        -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' {} +
    fi
    touch "$dir/.done"
  fi
  echo "$dir"
}

lib_dirs=()
for aar in $main_aars; do lib_dirs+=("$(unpack "$aar" $T/classes)"); done
for aar in $test_aars; do unpack "$aar" $T/test-classes > /dev/null; done

# every id the libraries declare, so their layouts' forward @id references resolve
ids=$T/aapt/ids/values
mkdir -p $ids
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  cat "${lib_dirs[@]/%//R.txt}" 2>/dev/null | awk '$1 == "int" && $2 == "id" { print "<item type=\"id\" name=\"" $3 "\"/>" }' | sort -u
  echo '</resources>'
} > $ids/ids.xml

res_args=(-S src/main/res -S $T/aapt/ids)
for dir in "${lib_dirs[@]}"; do [ -d "$dir/res" ] && res_args+=(-S "$dir/res"); done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK "${res_args[@]}" -A src/main/assets \
  -J $T/generated-sources/r --output-text-symbols $T/aapt -F $T/resources.ap_

# each library's R: its own R.txt names with the app's ids
for dir in "${lib_dirs[@]}"; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] || continue
  out=$T/generated-sources/r/${pkg//.//}
  mkdir -p "$out"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; v = $4; for (i = 5; i <= NF; i++) v = v " " $i; app[key] = v; next }
    !(($2 " " $3) in app) { next }
    {
      if ($2 != cls) { if (cls != "") print "  }"; cls = $2; print "  public static final class " cls " {" }
      print "    public static " $1 " " $3 " = " app[$2 " " $3] ";"
    }
    BEGIN { print "package " pkg ";\n\npublic final class R {" }
    END { if (cls != "") print "  }"; print "}" }
  ' $T/aapt/R.txt <(sort -k2,2 -s "$dir/R.txt") > "$out/R.java"
done

# Robolectric loads these compiled resources
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
EOF
