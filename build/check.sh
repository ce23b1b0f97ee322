#!/usr/bin/env bash
# Development check while files are left out: compiles every source of src/main/java with stubs/
# into its own build folder (default target-check) and writes all errors, Kotlin's to
# BUILD/kotlin.log and javac's to BUILD/javac.log, then prints the error count per file.
set -uo pipefail
cd "$(dirname "$0")/.."
B=$PWD/${1:-target-check}
mkdir -p "$B"
mvn -B -o -q -Dbuild.dir="$B" process-sources > "$B/kotlin.log" 2>&1
[ -f "$B/cp.txt" ] || mvn -B -o -q -Dbuild.dir="$B" dependency:build-classpath -Dmdep.outputFile="$B/cp.txt" >/dev/null
rm -rf "$B/javac-out"; mkdir -p "$B/javac-out"
find "$B/generated-sources" src/main/java stubs -name '*.java' 2>/dev/null > "$B/java-files.txt"
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -d "$B/javac-out" -cp "$B/classes:$(cat "$B/cp.txt")" @"$B/java-files.txt" > "$B/javac.log" 2>&1
echo "Resource (aapt) errors:"; grep -E "error: " "$B/kotlin.log" | grep -v "^\[ERROR\]" | head -20
echo "Kotlin errors by file:"; grep -E '^\[ERROR\] file' "$B/kotlin.log" | sed 's|.*generated-sources/app/||; s|.*/stubs/|stubs/|; s|:[0-9].*||' | sort | uniq -c | sort -rn
echo "javac errors by file:"; grep -E '\.java:[0-9]+: error' "$B/javac.log" | sed 's|.*generated-sources/app/||; s|:[0-9].*||' | sort | uniq -c | sort -rn
