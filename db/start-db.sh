#!/bin/bash
# Starts the throwaway PostgreSQL 15 + PostGIS cluster of the plug-ins and creates its database.
#
#   db/start-db.sh            start the cluster (if not running) and create the database (if new)
#   db/start-db.sh --reset    drop the cluster's database and load the schema again
#
# Cluster folder: $CEGESEV_DB_DIR (default /tmp/cegesev-db), on 127.0.0.1 port $CEGESEV_DB_PORT (default 55432).
# Database, role and password: cegesev. A new database gets the postgis extension, schema.sql
# and, when present, fields_mapping.sql (both beside this script).
set -e

DIR="${CEGESEV_DB_DIR:-/tmp/cegesev-db}"
PORT="${CEGESEV_DB_PORT:-55432}"
DB=cegesev
HERE="$(cd "$(dirname "$0")" && pwd)"
BIN=/usr/lib/postgresql/15/bin

if [ "$1" != "" ] && [ "$1" != "--reset" ]; then
    echo "usage: $0 [--reset]" >&2
    exit 2
fi

# Debian packages
if [ ! -x "$BIN/initdb" ] || [ ! -f /usr/share/postgresql/15/extension/postgis.control ]; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql postgresql-15-postgis-3
fi

# initdb refuses root: the cluster belongs to the postgres user
if [ "$(id -u)" = 0 ]; then
    AS="runuser -u postgres --"
else
    AS=""
fi

mkdir -p "$DIR"
[ "$(id -u)" = 0 ] && chown postgres: "$DIR"

if [ ! -f "$DIR/data/PG_VERSION" ]; then
    $AS "$BIN/initdb" -D "$DIR/data" -U postgres --auth-local=trust --auth-host=scram-sha-256 \
        -E UTF8 --locale=C.UTF-8 >/dev/null
fi

if ! $AS "$BIN/pg_ctl" -D "$DIR/data" status >/dev/null 2>&1; then
    $AS "$BIN/pg_ctl" -D "$DIR/data" -l "$DIR/postgresql.log" -w start \
        -o "-p $PORT -k $DIR -c listen_addresses=127.0.0.1" >/dev/null
fi

psql_admin() {
    $AS psql -h "$DIR" -p $PORT -U postgres -v ON_ERROR_STOP=1 -q "$@"
}

if [ "$1" = "--reset" ]; then
    psql_admin -d postgres -c "DROP DATABASE IF EXISTS $DB WITH (FORCE)"
fi

if [ "$(psql_admin -d postgres -tAc "SELECT 1 FROM pg_database WHERE datname = '$DB'")" != "1" ]; then
    if [ "$(psql_admin -d postgres -tAc "SELECT 1 FROM pg_roles WHERE rolname = '$DB'")" != "1" ]; then
        psql_admin -d postgres -c "CREATE ROLE $DB LOGIN PASSWORD '$DB'"
    fi
    psql_admin -d postgres -c "CREATE DATABASE $DB OWNER $DB"
    psql_admin -d $DB -c "CREATE EXTENSION postgis"
    files=("$HERE/schema.sql")
    [ -f "$HERE/fields_mapping.sql" ] && files+=("$HERE/fields_mapping.sql")
    if ! cat "${files[@]}" | $AS psql -h "$DIR" -p $PORT -U $DB -d $DB -v ON_ERROR_STOP=1 -q -1 -f - >/dev/null; then
        psql_admin -d postgres -c "DROP DATABASE $DB"
        echo "Loading ${files[*]} failed" >&2
        exit 1
    fi
    echo "Database $DB created on 127.0.0.1:$PORT"
else
    echo "Database $DB ready on 127.0.0.1:$PORT"
fi
