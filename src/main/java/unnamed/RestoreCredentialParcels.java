package unnamed;

/**
 * The parcel helpers of Block Store's restore-credential calls.
 */
public final class RestoreCredentialParcels extends CredentialParcels {
}
