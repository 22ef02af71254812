#!/usr/bin/env bash
# Builds what the start needs, then runs the app under Robolectric: it starts the server's
# replacement on loopback, points the app at it and reads commands on standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dfile.encoding=UTF-8 \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  com.pelvirio.job91company.start.PhoneSession
