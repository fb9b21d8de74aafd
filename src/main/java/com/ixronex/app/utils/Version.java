package com.ixronex.app.utils;

/**
 * A dotted version number such as "2.10.1", compared part by part as numbers.
 */
public class Version implements Comparable<Version> {

    private final String version;

    public Version(String version) {
        this.version = version == null ? "" : version;
    }

    /**
     * -1, 0 or 1 as this version is older than, equal to or newer than the other; missing parts
     * count as 0.
     */
    @Override
    public int compareTo(Version that) {
        String[] thisParts = this.version.split("\\.");
        String[] thatParts = that.version.split("\\.");
        int length = Math.max(thisParts.length, thatParts.length);
        for (int i = 0; i < length; i++) {
            int thisPart = i < thisParts.length ? parsePart(thisParts[i]) : 0;
            int thatPart = i < thatParts.length ? parsePart(thatParts[i]) : 0;
            if (thisPart < thatPart) {
                return -1;
            }
            if (thisPart > thatPart) {
                return 1;
            }
        }
        return 0;
    }

    private static int parsePart(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
