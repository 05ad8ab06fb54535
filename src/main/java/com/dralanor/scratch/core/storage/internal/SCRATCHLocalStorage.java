/*
 * Declares the local file operations that the disk storage classes call, each addressed by a
 * descriptor. Reads and listings may return null, while creation, removal and moves report success
 * as a boolean. The three getGenerated methods show how a descriptor maps to a directory path, a
 * directory File and a file File.
 */
package com.dralanor.scratch.core.storage.internal;

import com.dralanor.scratch.core.storage.descriptor.SCRATCHFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

import javax.annotation.Nullable;

public interface SCRATCHLocalStorage {

    public boolean writeFile(SCRATCHFileDescriptor fileDescriptor, InputStream inputStream);

    public boolean makeDirectory(SCRATCHFileDescriptor fileDescriptor);

    public @Nullable
    InputStream readFile(SCRATCHFileDescriptor fileDescriptor) throws FileNotFoundException;

    /**
     * SCRATCHHardwareLocalStorage answers this by forwarding to listFiles.
     */
    @Deprecated
    public @Nullable
    List<String> listDirectoryFiles(SCRATCHFileDescriptor fileDescriptor);

    public @Nullable
    List<String> listFiles(SCRATCHFileDescriptor fileDescriptor);

    public @Nullable
    List<String> listDirectories(SCRATCHFileDescriptor fileDescriptor);

    /**
     * Returns descriptors, not names, for files at every depth below the location.
     */
    public List<SCRATCHFileDescriptor> listDirectoryFilesRecursive(SCRATCHFileDescriptor fileDescriptor);

    public boolean deleteFile(SCRATCHFileDescriptor fileDescriptor);
    
    public boolean removeDirectory(SCRATCHFileDescriptor fileDescriptor);

    public boolean removeDirectoryRecursive(SCRATCHFileDescriptor fileDescriptor);

    public boolean moveFile(SCRATCHFileDescriptor sourceFileDescriptor, SCRATCHFileDescriptor destinationFileDescriptor);

    public boolean moveDirectory(SCRATCHFileDescriptor sourceDirectoryDescriptor, SCRATCHFileDescriptor destinationDirectoryDescriptor);
    
    public boolean isFileExists(SCRATCHFileDescriptor fileDescriptor);
    
    /**
     * True when the directory already existed or was created by this call.
     */
    public boolean isDirectoryExistsOrCreated(SCRATCHFileDescriptor fileDescriptor);

    public boolean isDirectoryExists(SCRATCHFileDescriptor fileDescriptor);

    public String getGeneratedLocationPath(SCRATCHFileDescriptor fileDescriptor);

    public File getGeneratedLocation(SCRATCHFileDescriptor fileDescriptor);
    
    public File getGeneratedFile(SCRATCHFileDescriptor fileDescriptor);

}
