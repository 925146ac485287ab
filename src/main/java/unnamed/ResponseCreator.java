/*
 * Builds a ProviderResult from a serializer key and image request options.
 */
package unnamed;

public interface ResponseCreator {
    ProviderResult create(TypedSerializerKey typedSerializerKey, ImageRequestOptions imageRequestOptions);
}
