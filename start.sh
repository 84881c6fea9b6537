#!/bin/bash
# Starts the app under Robolectric with the host stand-ins (broker, server, lift controller); type `help`.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.net=ALL-UNNAMED -cp "target/test-classes:target/classes:$(cat target/cp.txt)" com.fennofen.ldmlite.Launcher "$@"
