#!/bin/sh
# R.java for the app and for every library package, and the resources APK that Robolectric loads,
# made with Debian's aapt against framework-res (API 29).
# usage: tools/aapt-r.sh <target-dir> <generated-sources-dir>   (after the AARs are copied to <target>/aar/files)
set -e
T=$1; GEN=$2; W=$T/aar/res
if [ ! -f $W/fixed.stamp ] || [ pom.xml -nt $W/fixed.stamp ]; then
  rm -rf $W; mkdir -p $W
  for f in $T/aar/files/*.aar; do
    n=$(basename $f .aar); unzip -q -o "$f" 'res/*' AndroidManifest.xml -d $W/$n 2>/dev/null || true
  done
  # aapt1 cannot see API>29 framework attrs/colours: drop -v30+ qualified dirs, then rewrite aapt2-only syntax
  find $W -maxdepth 3 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  find $W -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  python3 tools/aar_res_fix.py $W/*/res
  touch $W/fixed.stamp
fi
S=""; for d in $W/*/res; do [ -d "$d" ] && S="$S -S $d"; done
mkdir -p $GEN src/main/res
aapt package -f -m --auto-add-overlay -J $GEN -M src/main/AndroidManifest.xml -S src/main/res $S \
  -F $T/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk
# The libraries' own R classes: each R$type extends the app's, so the libraries' field reads resolve to its ids.
APP=$GEN/com/weldevio/gengerator/R.java
python3 tools/r_lstar.py $APP
sed -i 's/public static final class /public static class /' $APP
TYPES=$(grep -o 'public static class [a-z_]*' $APP | awk '{print $4}')
for m in $W/*/AndroidManifest.xml; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $m | head -1)
  [ -n "$p" ] && [ "$p" != com.weldevio.gengerator ] || continue
  d=$GEN/$(echo $p | tr . /); mkdir -p $d
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends com.weldevio.gengerator.R.$t {}"; done
    echo "}"; } > $d/R.java
done
