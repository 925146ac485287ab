/*
 * Wraps an iterator and maps each element it yields through the stored ApplyFunction via
 * transform.
 */
package unnamed;

import java.util.Iterator;

/**
 * 对每个元素应用函数的 Iterator。
 */
public final class TransformingIterator extends TransformIteratorBase {
    public final ApplyFunction function;

    public TransformingIterator(Iterator iterator, ApplyFunction applyFunction) {
        super(iterator);
        function = applyFunction;
    }

    @Override
    public final Object transform(Object obj) {
        return function.apply(obj);
    }
}
