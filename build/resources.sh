#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each AAR's classes where javac and Robolectric find
# them, and packs src/main/res with the AARs' resources into target/resources.apk with Debian's aapt,
# which also writes the R classes (the app's and one per library package).
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
exec 9>$T/.resources.lock && flock 9
if [ ! -f $T/classes/.aars ] || [ -n "$(find $T/aar-files -newer $T/classes/.aars)" ]; then
  rm -rf $T/aar && mkdir -p $T/aar
  for f in $T/aar-files/*.aar; do unzip -qo "$f" -d "$T/aar/$(basename "$f" .aar)"; done
  for d in $T/aar/*/; do
    out=$T/classes
    [ "$(basename "$d")" = androidx.test.monitor ] && out=$T/test-classes   # test-only library
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  done
  touch $T/classes/.aars
fi
rm -rf $T/aar-res && mkdir -p $T/aar-res
packages=()
res_dirs=()
for d in $T/aar/*/; do
  name=$(basename "$d")
  [ "$name" = androidx.test.monitor ] && continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/aar-res/$name"
    res_dirs+=(-S "$T/aar-res/$name")
  fi
done

# Rewrites that aapt 1 (API 29 framework) needs to read the published resources.
cd $T/aar-res
rm -rf */*-v3[0-9]* */*-v3[0-9]
pct=$(grep -rhoE '<dimen name="[^"]+">[^<]*%</dimen>' --include='*.xml' . | sed -E 's|<dimen name="([^"]+)">([^<]*)</dimen>|\1=\2|' | sort -u | paste -sd' ')
find . -path '*/values*/*.xml' -print0 | PCT="$pct" xargs -0 perl -0pi -e '
  BEGIN { %pct = map { split /=/ } split / /, $ENV{PCT} }
  s{<dimen name="[^"]+">[^<]*%</dimen>}{}g;
  s{\@dimen/([A-Za-z0-9_]+)}{exists $pct{$1} ? $pct{$1} : "\@dimen/$1"}ge;
  s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<id name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
  s{<macro\b[^>]*>.*?</macro>}{}gs;
  s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
  s{(<declare-styleable\b.*?</declare-styleable>)}{
    my $s = $1; my %seen;
    $s =~ s{<attr\b[^>]*?name="(android:[^"]+)"[^>]*/>}{<attr name="$1"/>}g;
    $s =~ s{(<attr name="([^"]+)"[^>]*/>)}{$seen{$2}++ ? "" : $1}ge;
    $s }gse;'
find . -path '*/layout*/*.xml' -print0 | xargs -0 perl -pi -e 's{"\@id/}{"\@+id/}g'
find . -path '*/color*/*.xml' -print0 | xargs -0 perl -pi -e 's{\s+android:lStar="[^"]*"}{}g'
cd - >/dev/null

# Assets: the app's own, and the content databases built from their SQL source.
rm -rf $T/assets && mkdir -p $T/assets/databases
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
for sql in src/main/db/*.sql; do
  [ -f "$sql" ] || continue
  db=$T/assets/databases/$(basename "$sql" .sql).sqlite
  rm -f "$db" && sqlite3 "$db" < "$sql"
done

extra=$(printf '%s\n' "${packages[@]}" uk.co.telnetro.other | grep -vx uk.co.telnetro.fiveMinYoga | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -A $T/assets \
  -I $FW -J $T/generated-sources/r -F $T/resources.apk --extra-packages "$extra"

# pom.xml excludes the first commit's R.java files by path, which also drops aapt's copy of the one R class that the
# app's code never names; javac finds the others through the source path.
javac -nowarn -d $T/classes $T/generated-sources/r/androidx/recyclerview/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_custom_package=uk.co.telnetro.fiveMinYoga
EOF
