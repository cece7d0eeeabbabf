#!/usr/bin/env bash
# Starts the program: the database (when it is not running), the build, then the host's launcher
# with both plug-ins. Arguments are action names run once the main window is up.
set -euo pipefail
cd "$(dirname "$0")"
bash db/start-db.sh
mvn -B -q -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
exec java -Dcegesev.db.port="${CEGESEV_DB_PORT:-55432}" \
  -cp "capacity-app/target/classes:$(cat capacity-app/target/classpath.txt)" org.solvelin.andami.Launcher "$@"
