package app.image;

/**
 * One app of the "package-info" reply that carries the SDK: its package name, client id and app id.
 */
public final class PackageEntry {

    /**
     * Package-private so that PackageInfoParser.toJson can read them directly. clid and apid may
     * be null.
     */
    final String name;
    final String clid;
    final String apid;

    PackageEntry(String name, String clid, String apid) {
        this.name = name;
        this.clid = clid;
        this.apid = apid;
    }

    public String getName() {
        return name;
    }

    public String getClid() {
        return clid;
    }

    public String getApid() {
        return apid;
    }
}
