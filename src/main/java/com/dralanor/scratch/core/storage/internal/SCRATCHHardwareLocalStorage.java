/*
 * Maps descriptors to java.io.File objects on the local disk and does all file and directory work
 * there. A descriptor's directory is its base path plus "/" plus its relative path, and its file
 * is the path from getGeneratedFilePath. Most public methods are synchronized on the instance, so
 * they run one at a time per instance; listFiles, listDirectoryFilesRecursive and
 * removeDirectoryRecursive are not. Writes and moves create the target directory first through
 * isDirectoryExistsOrCreated, which re-enters the same monitor; Java locks are reentrant.
 */
package com.dralanor.scratch.core.storage.internal;

import com.dralanor.scratch.core.io.SCRATCHIOUtils;
import com.dralanor.scratch.core.storage.descriptor.SCRATCHFileDescriptor;
import com.dralanor.scratch.core.storage.stream.SCRATCHFileOutputStream;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

public class SCRATCHHardwareLocalStorage implements SCRATCHLocalStorage {

    @Override
    public synchronized boolean writeFile(SCRATCHFileDescriptor fileDescriptor, InputStream inputStream) {
        Set<Closeable> streams = new HashSet<>();
        try {
            boolean writeSuccess = false;
            // The input stream is registered for closing first, so it is closed even when the
            // directory cannot be made or the write fails.
            streams.add(inputStream);

            // If the directory neither exists nor can be created, nothing is written and false is
            // returned.
            if (isDirectoryExistsOrCreated(fileDescriptor)) {
                File outFile = getGeneratedFile(fileDescriptor);
                SCRATCHFileOutputStream fos = new SCRATCHFileOutputStream(outFile);
                streams.add(fos);

                int len;
                byte[] buf = new byte[1024];
                while ((len = inputStream.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                writeSuccess = true;
            }
            return writeSuccess;

        } catch (IOException e) {
            // I/O errors are rethrown unchecked rather than reported as false.
            throw new RuntimeException(e);
        } finally {
            SCRATCHIOUtils.closeQuietly(streams);
        }
    }

    @Override
    public synchronized boolean makeDirectory(SCRATCHFileDescriptor fileDescriptor) {
        File directory = getGeneratedLocation(fileDescriptor);
        // mkdirs also creates missing parents but returns false when the directory already exists;
        // isDirectoryExistsOrCreated treats that case as success.
        return directory != null && directory.mkdirs();
    }

    @Nullable
    @Override
    public synchronized InputStream readFile(SCRATCHFileDescriptor fileDescriptor) throws FileNotFoundException {
        InputStream inputStream;
        File outFile = getGeneratedFile(fileDescriptor);

        // A missing path or a directory yields null; otherwise the open stream belongs to the
        // caller, who must close it.
        if (outFile.exists() && outFile.isFile()) {
            inputStream = new FileInputStream(outFile);
        } else {
            inputStream = null;
        }

        return inputStream;
    }

    @Nullable
    @Override
    public synchronized List<String> listDirectoryFiles(SCRATCHFileDescriptor fileDescriptor) {
        return listFiles(fileDescriptor);
    }

    @Nullable
    @Override
    public List<String> listFiles(SCRATCHFileDescriptor fileDescriptor) {
        File directoryFile = getGeneratedLocation(fileDescriptor);
        if (directoryFile != null) {
            File[] files = directoryFile.listFiles();
            if (files != null) {
                List<String> directoryFiles = new ArrayList<>(files.length);
                for (File mInRepositoryFile : files) {
                    if (mInRepositoryFile.isFile()) {
                        directoryFiles.add(mInRepositoryFile.getName());
                    }
                }
                return directoryFiles;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public synchronized List<String> listDirectories(SCRATCHFileDescriptor fileDescriptor) {
        File directoryFile = getGeneratedLocation(fileDescriptor);
        if (directoryFile != null) {
            File[] files = directoryFile.listFiles();
            if (files != null) {
                List<String> directoryFiles = new ArrayList<>(files.length);
                for (File mInRepositoryFile : files) {
                    if (mInRepositoryFile.isDirectory()) {
                        directoryFiles.add(mInRepositoryFile.getName());
                    }
                }
                return directoryFiles;
            }
        }
        return null;
    }

    @Override
    public List<SCRATCHFileDescriptor> listDirectoryFilesRecursive(SCRATCHFileDescriptor fileDescriptor) {
        File directoryFile = getGeneratedLocation(fileDescriptor);
        if (directoryFile != null) {
            return listFiles(directoryFile, fileDescriptor);
        } else {
            return new ArrayList<SCRATCHFileDescriptor>();
        }
    }

    private List<SCRATCHFileDescriptor> listFiles(File directoryFile, SCRATCHFileDescriptor fileDescriptor) {
        File[] files = directoryFile.listFiles();
        if (files != null) {
            List<SCRATCHFileDescriptor> directoryFiles = new ArrayList<SCRATCHFileDescriptor>(files.length);
            for (File mInRepositoryFile : files) {
                if (mInRepositoryFile.isDirectory()) {
                    directoryFiles.addAll(listFiles(mInRepositoryFile, fileDescriptor));
                } else if (mInRepositoryFile.isFile()) {
                    directoryFiles.add(new SCRATCHFileDescriptor(mInRepositoryFile, fileDescriptor));
                }
            }
            return directoryFiles;
        }
        return new ArrayList<SCRATCHFileDescriptor>();
    }

    @Override
    public synchronized boolean deleteFile(SCRATCHFileDescriptor fileDescriptor) {
        boolean deleteSuccess = false;
        File file = getGeneratedFile(fileDescriptor);
        if (file != null) {
            if (file.exists() && file.isFile()) {
                deleteSuccess = file.delete();
            }
        }
        return deleteSuccess;
    }

    @Override
    public synchronized boolean removeDirectory(SCRATCHFileDescriptor fileDescriptor) {
        boolean success = false;
        File directoryLocation = getGeneratedLocation(fileDescriptor);

        if (directoryLocation != null) {
            if (directoryLocation.exists() && directoryLocation.isDirectory()) {
                // File.delete removes only an empty directory, so a directory with contents stays
                // and false is returned; removeDirectoryRecursive handles that case.
                success = directoryLocation.delete();
            }
        }
        return success;
    }

    @Override
    public boolean removeDirectoryRecursive(SCRATCHFileDescriptor fileDescriptor) {
        return deleteDirectory(getGeneratedLocation(fileDescriptor));
    }

    /**
     * Deletes children before their parent, recursing into subdirectories; the result is that of
     * deleting the top directory, which fails if anything inside could not be removed.
     */
    private boolean deleteDirectory(File file) {
        boolean success = false;
        if (file != null && file.exists() && file.isDirectory()) {

                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File f : files) {
                        if (f.isFile()) {
                            f.delete();
                        } else {
                            deleteDirectory(f);
                        }
                    }
                    success = file.delete();
                } else {
                    success = file.delete();
                }
   
        }
        return success;
    }

    @Override
    public synchronized boolean moveFile(SCRATCHFileDescriptor sourceFileDescriptor, SCRATCHFileDescriptor destinationFileDescriptor) {
        boolean moveSuccess = false;
        // The source path must exist and the destination directory must exist or be created;
        // otherwise nothing moves and false is returned.
        if (isFileExists(sourceFileDescriptor) && isDirectoryExistsOrCreated(destinationFileDescriptor)) {
            File sourceFile = getGeneratedFile(sourceFileDescriptor);
            File destinationFile = getGeneratedFile(destinationFileDescriptor);
            isDirectoryExistsOrCreated(destinationFileDescriptor);
            moveSuccess = sourceFile.renameTo(destinationFile);
        }
        return moveSuccess;
    }

    @Override
    public synchronized boolean moveDirectory(SCRATCHFileDescriptor sourceDirectoryDescriptor, SCRATCHFileDescriptor destinationDirectoryDescriptor) {
        boolean moveSuccess = false;
        // The check creates the destination directory if it is missing, so it exists from here on.
        if (isDirectoryExists(sourceDirectoryDescriptor) && isDirectoryExistsOrCreated(destinationDirectoryDescriptor)) {

            File sourceDirectory = getGeneratedLocation(sourceDirectoryDescriptor);
            File destinationDirectory = getGeneratedLocation(destinationDirectoryDescriptor);

            // An existing destination is removed so the rename can take its place
            if (destinationDirectory.exists()) {
                // File.delete succeeds only for an empty directory, such as one just created by
                // the check above.
                destinationDirectory.delete();
            }

            moveSuccess |= sourceDirectory.renameTo(destinationDirectory);

        }
        return moveSuccess;
    }

    @Override
    public synchronized boolean isFileExists(SCRATCHFileDescriptor fileDescriptor) {
        File file = getGeneratedFile(fileDescriptor);
        return file.exists();
    }

    @Override
    public synchronized boolean isDirectoryExistsOrCreated(SCRATCHFileDescriptor fileDescriptor) {
        boolean directoryExistsOrCreated = isDirectoryExists(fileDescriptor);
        if (!directoryExistsOrCreated) {
            directoryExistsOrCreated = makeDirectory(fileDescriptor);
        }
        return directoryExistsOrCreated;
    }

    @Override
    public synchronized boolean isDirectoryExists(SCRATCHFileDescriptor fileDescriptor) {
        File generatedLocation = getGeneratedLocation(fileDescriptor);
        return generatedLocation.exists() && generatedLocation.isDirectory();
    }

    @Override
    public synchronized String getGeneratedLocationPath(SCRATCHFileDescriptor fileDescriptor) {
        // Joins base and relative path with one slash: "/data" and "img" give "/data/img", and an
        // empty relative path gives "/data/".
        return fileDescriptor.getBasePath() + "/" + fileDescriptor.getPath();
    }

    @Override
    public synchronized File getGeneratedLocation(SCRATCHFileDescriptor fileDescriptor) {
        String path = getGeneratedLocationPath(fileDescriptor);
        return new File(path);
    }

    @Override
    public synchronized File getGeneratedFile(SCRATCHFileDescriptor fileDescriptor) {
        String path = fileDescriptor.getGeneratedFilePath();
        return new File(path);
    }

}
