/*
 * Acts as a stateless Koin definition that supplies the okio FileSystem exposed by
 * NativeFileSystem.
 */
package com.pelranex.common.bootstrap

import okio.FileSystem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FileSystemProvider : Function2<Scope, ParametersHolder, FileSystem> {

    /**
     * Needs no Bootstrap and ignores both arguments.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): FileSystem {
        return NativeFileSystem.fileSystem
    }
}
