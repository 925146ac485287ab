package unnamed

/**
 * Runs a library's own lambda body. The merged dispatch classes (SwitchedLambda, CallbackRunner,
 * DispatchLambda...) call such bodies under the short names that shrinking gave them; the library
 * jars keep each as a private static method under its compiled name (for example
 * `handleResponse$lambda$3`), which this finds by name and argument count and calls.
 */
internal fun libraryLambda(owner: Class<*>, name: String, vararg args: Any?): Any? =
    owner.declaredMethods.first { it.name == name && it.parameterCount == args.size }
        .apply { isAccessible = true }
        .invoke(null, *args)

/** Reads a library object's private field, which such a lambda body reads, by its compiled name. */
internal fun libraryField(target: Any, name: String, owner: Class<*> = target.javaClass): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(target)

/** Writes a library object's private field, as such a lambda body writes it. */
internal fun setLibraryField(target: Any, name: String, value: Any?, owner: Class<*> = target.javaClass) =
    owner.getDeclaredField(name).apply { isAccessible = true }.set(target, value)

/** Calls a library object's private method, as such a lambda body calls it, by its compiled name. */
internal fun libraryMethod(target: Any, name: String, vararg args: Any?): Any? =
    target.javaClass.declaredMethods.first { it.name == name && it.parameterCount == args.size }
        .apply { isAccessible = true }
        .invoke(target, *args)
