package unnamed

/**
 * Runs a library's own lambda body. The merged dispatch classes (SwitchedLambda, CallbackRunner,
 * DispatchLambda...) call such bodies under the short names that shrinking gave them; the library
 * jars keep each as a private static method under its compiled name (for example
 * `handleResponse$lambda$3`), which this finds by name and argument count and calls.
 */
internal fun libraryLambda(owner: Class<*>, name: String, vararg args: Any?): Any? =
    unwrapped { owner.declaredMethods.first { it.name == name && it.parameterCount == args.size }
        .apply { isAccessible = true }
        .invoke(null, *args) }

/** Reads a library object's private field, which such a lambda body reads, by its compiled name. */
internal fun libraryField(target: Any, name: String, owner: Class<*> = target.javaClass): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(target)

/** Writes a library object's private field, as such a lambda body writes it. */
internal fun setLibraryField(target: Any, name: String, value: Any?, owner: Class<*> = target.javaClass) =
    owner.getDeclaredField(name).apply { isAccessible = true }.set(target, value)

/**
 * Calls a library object's private method, as such a lambda body calls it, by its compiled name;
 * the method may be declared by a superclass of the object's class.
 */
internal fun libraryMethod(name: String, target: Any, vararg args: Any?): Any? =
    generateSequence<Class<*>>(target.javaClass) { it.superclass }
        .flatMap { it.declaredMethods.asSequence() }
        .first { it.name == name && it.parameterCount == args.size }
        .apply { isAccessible = true }
        .let { method -> unwrapped { method.invoke(target, *args) } }

/** What the called body throws reaches the caller as itself, not wrapped by reflection. */
private inline fun unwrapped(call: () -> Any?): Any? =
    try {
        call()
    } catch (e: java.lang.reflect.InvocationTargetException) {
        throw e.targetException
    }
