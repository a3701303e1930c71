#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml). Inputs: AAR files that
# maven-dependency-plugin copied to target/aar/{main,test}. Outputs:
#   classes of main AARs  -> target/classes      (compile + test classpath)
#   classes of test AARs  -> target/test-classes (test classpath only)
#   R.java (app + every library package with resources) -> target/generated-sources/r
#   target/resources.ap_ (binary resources for Robolectric)
#   target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASEDIR=${1:-$(pwd)}
T="$BASEDIR/target"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
APP_PACKAGE=$(grep -o 'package="[^"]*"' "$BASEDIR/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

# the sources in the build: every file of src/main/java and stubs/ that tools/out-of-build.txt
# does not name (a line names a file or, ending in /, a folder, relative to src/main/java)
B="$T/build-src"; rm -rf "$B"; mkdir -p "$B"
OUT=$(grep -v '^[[:space:]]*\(#\|$\)' "$BASEDIR/tools/out-of-build.txt" | sed 's/[[:space:]]*#.*//' || true)
(cd "$BASEDIR/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') |
while IFS= read -r f; do
  skip=
  while IFS= read -r o; do
    [ -n "$o" ] || continue
    case "$o" in */) [ "${f#"$o"}" != "$f" ] && skip=1 ;; *) [ "$f" = "$o" ] && skip=1 ;; esac
    [ -n "$skip" ] && break
  done <<< "$OUT"
  [ -n "$skip" ] && continue
  mkdir -p "$B/main/$(dirname "$f")"; ln -s "$BASEDIR/src/main/java/$f" "$B/main/$f"
done
# stubs/ file by file: kotlinc does not descend into a linked folder
if [ -d "$BASEDIR/stubs" ]; then
  (cd "$BASEDIR/stubs" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') |
  while IFS= read -r f; do mkdir -p "$B/stubs/$(dirname "$f")"; ln -s "$BASEDIR/stubs/$f" "$B/stubs/$f"; done
fi

# Compile against the public API, as the SDK's android.jar has it: android-all also holds the hidden
# (@hide) int Context.getUserId(), which clashes with the app's own Long getUserId() (app.ui.SessionInfo).
# Compile-only copies with that hidden method renamed (same length, so the class file stays valid) go
# first on the class path, in target/classes; the pom deletes them before the tests run.
ANDROID_ALL=${2:-}
if [ -f "$ANDROID_ALL" ]; then
  mkdir -p "$T/classes/android/content"
  unzip -q -o -j "$ANDROID_ALL" android/content/Context.class android/content/ContextWrapper.class -d "$T/classes/android/content"
  perl -0777 -pi -e 's/\x01\x00\x09getUserId/\x01\x00\x09hidUserId/g' "$T/classes/android/content/Context.class" "$T/classes/android/content/ContextWrapper.class"
  # the same for the hidden final boolean Activity.isResumed(), which the base activities declare as their own
  mkdir -p "$T/classes/android/app"
  unzip -q -o -j "$ANDROID_ALL" android/app/Activity.class -d "$T/classes/android/app"
  perl -0777 -pi -e 's/\x01\x00\x09isResumed/\x01\x00\x09hidResume/g' "$T/classes/android/app/Activity.class"
fi

X="$T/aar/x"; GEN="$T/generated-sources/r"
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

S_ARGS=(); PKGS=()
for scope in main test; do
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar); d="$X/$n"
    # copy-dependencies' test set repeats the main set: keep test-only AARs
    [ "$scope" = test ] && [ -e "$T/aar/main/$n.aar" ] && continue
    unzip -q -o "$aar" -d "$d"
    # classes.jar (+ any libs/*.jar) -> classpath dir (META-INF/*.kotlin_module must stay for kotlinc)
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
    done
    [ "$scope" = main ] || continue
    if [ -d "$d/res" ]; then
      # aapt1 (API 29 framework) fixes, values: the aapt2-only <id name=".."/> shorthand;
      # android:lStar (API 31) becomes a library attr (core reads R.styleable.ColorStateListItem_android_lStar);
      # no format="" on android:* attrs (constraintlayout redefines android:alpha etc.)
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
      # other xml: aapt1 wants @+id for an id used before the layout defines it (material layouts)
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      S_ARGS+=(-S "$d/res")
    fi
    # a library needs its own R class when its R.txt lists any symbol
    if [ -s "$d/R.txt" ] && grep -q '[a-z]' "$d/R.txt"; then
      PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  done
done

EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "${S_ARGS[@]}" "${ASSETS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -I "$FRAMEWORK_RES" -J "$GEN" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "android-prep: $(ls "$T/aar/main" | wc -l) main AARs, R for $APP_PACKAGE + ${#PKGS[@]} library packages"
