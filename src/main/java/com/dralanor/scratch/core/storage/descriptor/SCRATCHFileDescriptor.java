/*
 * Describes a storage location as a base path, a relative path and a filename, and joins them into
 * one slash-separated file path. Descriptors are built from parts, copied, or derived from a File
 * found under another descriptor's base path. The constructors trim one slash from each end of the
 * relative path, while setPath stores its value as given. equals and hashCode compare all three
 * fields, so descriptors work as value keys.
 */
package com.dralanor.scratch.core.storage.descriptor;

import com.dralanor.scratch.core.SCRATCHStringUtils;

import java.io.File;
import java.io.Serializable;

public class SCRATCHFileDescriptor implements Serializable{

    private String basePath;
    private String path;
    private String filename;

    public SCRATCHFileDescriptor(String basePath, String path, String filename) {
        this.basePath = basePath;
        this.path = cleanSlashes(path);
        this.filename = filename;
    }

    public SCRATCHFileDescriptor(SCRATCHFileDescriptor descriptor) {
        this(descriptor.getBasePath(), descriptor.getPath(), descriptor.getFilename());
    }

    /**
     * Rebuilds a descriptor for a file under the given descriptor's base path: base "/data" and
     * file "/data/img/a/x.png" leave "/img/a/x.png", giving path "img/a" and filename "x.png". A
     * file outside the base keeps its whole absolute path.
     */
    public SCRATCHFileDescriptor(File file, SCRATCHFileDescriptor descriptor) {
        this.basePath = descriptor.basePath;
        final String absolutePath = file.getAbsolutePath();
        final String absoluteBasePath = new File(this.basePath).getAbsolutePath();
        final String filename = absolutePath.startsWith(absoluteBasePath)
                ? absolutePath.substring(absoluteBasePath.length()) : absolutePath;
        final int index = filename.lastIndexOf("/");
        if (index != -1) {
            this.path = cleanSlashes(filename.substring(0, index + 1));
            this.filename = filename.substring(index + 1);
        } else {
            // With no slash in the remainder, the name stands alone and the relative path is
            // empty.
            this.path = "";
            this.filename = filename;
        }
    }

    /**
     * Removes at most one slash from each end, so "/a/b/" becomes "a/b" while "//a" becomes "/a";
     * null passes through.
     */
    private String cleanSlashes(String path) {
        if (path == null) {
            return null;
        }

        if (path.startsWith("/")) {
            path = path.substring(1);
        }

        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }

        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SCRATCHFileDescriptor that = (SCRATCHFileDescriptor) o;

        if (basePath != null ? !basePath.equals(that.basePath) : that.basePath != null)
            return false;
        if (path != null ? !path.equals(that.path) : that.path != null)
            return false;
        if (filename != null ? !filename.equals(that.filename) : that.filename != null)
            return false;

        return true;
    }

    /**
     * Combines the three fields with multiplier 31, matching equals; a setter changes the hash, so
     * a descriptor must not be changed while it is a key in a hash-based collection.
     */
    @Override
    public int hashCode() {
        int result = basePath != null ? basePath.hashCode() : 0;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (filename != null ? filename.hashCode() : 0);
        return result;
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * Skips the relative part when it is empty, so "/data", "img", "x.png" gives "/data/img/x.png"
     * and an empty path gives "/data/x.png".
     */
    public String getGeneratedFilePath() {
        final StringBuilder generatedLocation = new StringBuilder();
        final String basePath = getBasePath();
        generatedLocation.append(basePath);
        generatedLocation.append("/");

        final String path = getPath();
        if (SCRATCHStringUtils.isNotEmpty(path)) {
            generatedLocation.append(path).append("/");
        }
        generatedLocation.append(getFilename());
        return generatedLocation.toString();
    }

    /**
     * Takes the text after the last dot, so "a.tar.gz" gives "gz"; a name without a dot gives an
     * empty string.
     */
    public String getFileExtension() {
        final String filename = getFilename();
        if (!filename.contains(".")) {
            return "";
        }
        return filename.substring(filename.lastIndexOf(".") + 1);
    }

}
