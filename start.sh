#!/bin/bash
# Starts the app under Robolectric with the host stand-ins (broker, server, lift controller); type `help`.
# Settings (see README) go in JAVA_OPTS, e.g. JAVA_OPTS="-Dldm.mqtt.port=18831"; BUILD_DIR picks the build folder.
set -euo pipefail
cd "$(dirname "$0")"
B="${BUILD_DIR:-target}"
mvn -q -B -Dbuild.dir="$PWD/$B" -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile="$B/cp.txt" -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.net=ALL-UNNAMED ${JAVA_OPTS:-} \
  -cp "$B/test-classes:$B/classes:$(cat "$B/cp.txt")" com.fennofen.ldmlite.Launcher "$@"
