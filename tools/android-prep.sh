#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): source copy without the left-out files,
# AAR unpacking (classes onto the class path, resources to aapt), Debian aapt -> resources.ap_ + R.
# Arguments: manifest package, extra R packages (colon-separated), AARs to jetify (colon-separated path parts).
set -eu
pkg=$1 extra=$2 jetify=$3
T=target
AAPT=${AAPT:-aapt}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/tmp $T/generated-sources/r $T/generated-res/ids/values

# 1. Sources: src/main/java and stubs/java, less the files between the left-out markers of pom.xml.
rm -rf $T/src
cp -al src/main/java $T/src
[ -d stubs/java ] && cp -al stubs/java/. $T/src/
# A line is a path, optionally followed by the reason it stays out (e.g. "(duplicate of X)").
sed -n '/left-out:begin/,/left-out:end/p' pom.xml | { grep -oE '^\s*\S+\.(java|kt)(\s|$)' || true; } | while read -r f; do
  rm -f "$T/src/$f"
done

# 2. AARs: jetify those built against the support library, unzip, fix values for aapt 1, classes -> class path.
unpack() { # $1 = aar dir (main|test), $2 = classes dir
  find $T/aar/$1 -name '*.aar' | sort | while read -r aar; do
    dir=${aar%.aar}
    [ -f "$dir/.done" ] && continue
    src=$aar
    IFS=: read -ra jets <<< "$jetify"
    for j in "${jets[@]}"; do
      if [[ -n "$j" && "$aar" == *"/$j/"* ]]; then
        rm -f "$aar.jetified"
        java -cp "$T/jetifier-lib/*" tools/Jetify.java "$aar" "$aar.jetified" >/dev/null 2>&1
        [ -f "$aar.jetified" ] && src=$aar.jetified
      fi
    done
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$src" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{(<attr\s+name="android:[^"]+")\s+format="[^"]*"}{$1}g;
        s{<attr\s+format="[^"]*"\s+(name="android:[^"]+")}{<attr $1}g;'
    fi
    key=$(echo "${dir#$T/aar/$1/}" | tr '/' '_')
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF' -d "$2" 2>&1 | grep -v 'excluded filename not matched' || true
      { unzip -Z1 "$jar" 2>/dev/null | grep "^META-INF/.*\.kotlin_module$" || true; } | while read -r m; do
        mkdir -p "$2/META-INF"; unzip -p "$jar" "$m" > "$2/META-INF/${key}__$(basename "$m")"
      done
    done
    touch "$dir/.done"
  done
}
# AAR classes are kept in aar-classes / aar-test-classes; classes / test-classes start each build
# as a fresh (hard-linked) copy of them, so that no class of an earlier build (e.g. of a file now
# left out) stays on the class path.
[ -d $T/aar-classes ] || find $T/aar -name .done -delete 2>/dev/null || true
unpack main $T/aar-classes
[ -d $T/aar/test ] && unpack test $T/aar-test-classes
rm -rf $T/classes $T/test-classes
cp -al $T/aar-classes $T/classes
if [ -d $T/aar-test-classes ]; then cp -al $T/aar-test-classes $T/test-classes; else mkdir -p $T/test-classes; fi

# 3. Ids used in layouts, declared up front so that forward @id/ references resolve in aapt 1.
res_dirs=(src/main/res)
[ -d stubs/res ] && res_dirs+=(stubs/res)
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' "${res_dirs[@]}" 2>/dev/null | sed -E 's/@\+?id\///' | sort -u | sed 's/.*/<item type="id" name="&"\/>/'
  echo '</resources>'
} > $T/generated-res/ids/values/android_prep_ids.xml

# 4. aapt: resources.ap_, R.txt, full R for the manifest package and the extra packages.
args=(package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK")
for d in "${res_dirs[@]}"; do args+=(-S "$d"); done
args+=(-S $T/generated-res/ids)
while read -r d; do args+=(-S "$d"); done < <(find $T/aar/main -mindepth 1 -type d -name res -path '*/res' | sort)
[ -d src/main/assets ] && args+=(-A src/main/assets)
args+=(-J $T/generated-sources/r -F $T/resources.ap_ --output-text-symbols $T)
[ -n "$extra" ] && args+=(--extra-packages "$extra")
printf '%s\n' "${args[@]}" > $T/aapt-command.txt
rm -rf $T/generated-sources/r/*
"$AAPT" "${args[@]}"

# 5. Lean R for each AAR package, from its own R.txt with the merged values.
java tools/LeanR.java $T/R.txt $T/generated-sources/r "$pkg:$extra" $(find $T/aar/main -name R.txt | sort)
