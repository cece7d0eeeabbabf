#!/usr/bin/env bash
# Starts the program: the database (when it is not running), the build, then the host's launcher
# with both plug-ins. Arguments are action names run once the main window is up.
set -euo pipefail
cd "$(dirname "$0")"
bash db/start-db.sh
mvn -B -q install -DskipTests
mvn -B -q -pl 006_app dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
exec java -cp "006_app/target/classes:$(cat 006_app/target/classpath.txt)" org.solvelin.andami.Launcher "$@"
