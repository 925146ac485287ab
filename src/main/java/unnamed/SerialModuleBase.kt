package unnamed

/**
 * A module of serializers that can hand all of its registrations to a ModuleCollector.
 */
abstract class SerialModuleBase {
    abstract fun dumpTo(collector: ModuleCollector)
}
