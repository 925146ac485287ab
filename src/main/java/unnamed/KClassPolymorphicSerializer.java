/*
 * Polymorphic kotlinx serializer for one base class: getDescriptor builds the descriptor lazily on
 * first use, and toString names the base class.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

public final class KClassPolymorphicSerializer extends AbstractPolymorphicSerializer {
    public final List annotations;
    public final KClass baseClass;
    public final Lazy descriptor$delegate;

    public KClassPolymorphicSerializer(KClass baseClass) {
        this.baseClass = baseClass;
        this.annotations = CollectionsKt.emptyList();
        // PUBLICATION mode lets concurrent first calls each run the initializer, but only the
        // first finished value is kept and returned to all callers.
        this.descriptor$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new PolymorphicDescriptorLambda(this, 29));
    }

    @Override
    public final KClass getBaseClass() {
        return this.baseClass;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.descriptor$delegate.getValue();
    }

    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ')';
    }
}
