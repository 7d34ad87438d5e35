#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin at generate-sources):
# unpacks the AARs listed by maven-dependency-plugin, jetifies those still built on android.support,
# puts their classes on the class paths, links the app's and the AARs' resources with Debian's aapt
# and writes the R classes of the app and of each library package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PKG=com.ralvotro.trunk
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
JETIFY="material-calendarview"          # AARs whose bytecode still names android.support
mkdir -p $T/aar $T/classes $T/test-classes $T/android $T/generated-sources/android

list() { tr ':' '\n' < "$1" | grep -v '^$' | sort -u; }
list $T/aar/compile.list > $T/aar/compile.txt
list $T/aar/all.list | grep -vxF -f $T/aar/compile.txt > $T/aar/test.txt || true

# Start afresh when the AAR set changed.
if ! cmp -s <(cat $T/aar/compile.txt $T/aar/test.txt) $T/aar/stamp 2>/dev/null; then
  rm -rf $T/aar/compile $T/aar/test $T/classes $T/test-classes
  mkdir -p $T/classes $T/test-classes
fi

unpack() { # scope outdir-for-classes
  while read -r aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$1/$name
    [ -d "$dir" ] && continue
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for n in $JETIFY; do
      if [[ $name == $n-* ]]; then
        java -cp "$JETIFIER_CP" tools/Jetify.java "$dir/classes.jar" "$dir/classes-jetified.jar"
        mv "$dir/classes-jetified.jar" "$dir/classes.jar"
      fi
    done
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*.version' 'module-info.class'
    done
    if [ -d "$dir/res" ]; then fix_res "$dir/res"; fi
  done
}

# AAR resources are made for aapt2; rewrite the few forms Debian's aapt does not take.
fix_res() {
  find "$1" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
}

unpack compile $T/classes < $T/aar/compile.txt
unpack test $T/test-classes < $T/aar/test.txt
cat $T/aar/compile.txt $T/aar/test.txt > $T/aar/stamp

# Link the resources.
res=(-S src/main/res)
for d in $T/aar/compile/*/res; do
  [ -n "$(ls -A "$d" 2>/dev/null)" ] && res+=(-S "$d")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK "${res[@]}" \
  -J $T/generated-sources/android --output-text-symbols $T/android \
  -F $T/android/resources.ap_

# Library R classes: each AAR's symbols with the values of the merged table.
python3 - "$T" <<'PY'
import os, re, sys, glob
T = sys.argv[1]
vals = {}
for line in open(os.path.join(T, "android", "R.txt")):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    vals[(typ, name)] = (kind, value)
for d in sorted(glob.glob(os.path.join(T, "aar", "compile", "*"))):
    rtxt, man = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
    if not (os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(man)):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
    types = {}
    for line in open(rtxt):
        parts = line.split(" ", 3)
        if len(parts) < 4:
            continue
        typ, name = parts[1], parts[2]
        if (typ, name) in vals:
            types.setdefault(typ, []).append(name)
    out = os.path.join(T, "generated-sources", "android", *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % pkg)
        for typ in sorted(types):
            f.write("  public static final class %s {\n" % typ)
            for name in sorted(set(types[typ])):
                kind, value = vals[(typ, name)]
                if kind == "int[]":
                    f.write("    public static final int[] %s = %s;\n" % (name, value))
                else:
                    f.write("    public static final int %s = %s;\n" % (name, value))
            f.write("  }\n")
        f.write("}\n")
PY
