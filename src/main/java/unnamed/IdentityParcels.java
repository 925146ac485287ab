package unnamed;

/**
 * The parcel helpers of the identity credentials service's calls.
 */
public final class IdentityParcels extends CredentialParcels {
}
