#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied (classes
# into target/classes, test-only ones into target/test-classes), then Debian's aapt makes R for
# every package and the resource table, and Robolectric's test_config.properties points at both.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar $t/generated-sources/r $t/generated-test-resources
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r $t/generated-test-resources/com/android/tools
res=(-S src/main/res)
pkgs=com.pribevan.xsb_mine
for f in $t/aars/test/*.aar; do
  n=$(basename "$f" .aar)
  d=$t/aar/$n
  out=$t/test-classes
  [ -f $t/aars/main/$n.aar ] && out=$t/classes
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $out; fi
  done
  if [ -d "$d/res" ]; then
    # aapt v1 wants <item type="id"> where newer AARs write <id>
    { grep -rlZ '<id ' "$d/res" || true; } | xargs -0 -r sed -i -E 's#<id name="([^"]*)"[^/>]*(/>|>[^<]*</id>)#<item name="\1" type="id"/>#g'
    res+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/generated-test-resources/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.pribevan.xsb_news
EOF
