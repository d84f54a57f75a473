# Unpacks the AARs that Maven copied, puts their classes on the class path and has Debian's aapt
# make R.java (for the app and each AAR package) and the resource apk that Robolectric reads.
set -euo pipefail; shopt -s nullglob
cd "$(dirname "$0")/.."; T=$PWD/target
mkdir -p $T/classes $T/generated-sources/r
res=() extra=()
for aar in $T/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$aar")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do (cd $T/classes && jar xf "$j"); done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    v=("$d"/res/values*/*.xml)   # aapt v1 knows <item type="id"/>, not the newer <id/>
    [ ${#v[@]} -eq 0 ] || sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "${v[@]}"
    res+=(-S "$d/res")
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  "${res[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" -J $T/generated-sources/r -F $T/resources.ap_
