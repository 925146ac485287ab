/*
 * Static wrappers over java.nio.file that build paths from name parts, create the exceptions for
 * failed deletes and file-system loops, and write a byte array to a file. Each method simply
 * passes its arguments to the one library call it wraps.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class PathUtils {
    public static Path parentPath(String[] paths) {
        // Puts ".." first, so {"a", "b"} becomes ../a/b.
        return Paths.get("..", paths);
    }

    public static FileSystemException createDeleteFailure() {
        // The message points to suppressed exceptions, so each single failure belongs in
        // addSuppressed on the returned exception.
        return new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.");
    }

    public static FileSystemLoopException createLoopException(String reason) {
        return new FileSystemLoopException(reason);
    }

    public static Path path(FileSystem fileSystem, String[] paths) {
        // The empty first part adds nothing, so {"a", "b"} becomes a/b on this file system.
        return fileSystem.getPath("", paths);
    }

    public static Path relativePath(String[] paths) {
        return Paths.get("", paths);
    }

    public static void noOp() {
    }

    public static void writeBytes(Path path, byte[] bytes, OpenOption[] options) throws IOException {
        // With no options, Files.write creates the file or truncates an existing one before
        // writing.
        Files.write(path, bytes, options);
    }
}
