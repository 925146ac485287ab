package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import coil.memory.MemoryCache;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.identitycredentials.ImportCredentialsResponse;
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle;
import com.google.android.gms.identitycredentials.PendingImportCredentialsHandle;
import com.google.android.gms.identitycredentials.RegisterCreationOptionsRequest;
import com.google.android.gms.identitycredentials.RegisterCreationOptionsResponse;
import com.google.android.gms.identitycredentials.RegisterExportRequest;
import com.google.android.gms.identitycredentials.RegisterExportResponse;
import com.google.android.gms.identitycredentials.RegistrationRequest;
import com.google.android.gms.identitycredentials.RegistrationResponse;
import com.google.android.gms.identitycredentials.SignalCredentialStateRequest;
import com.google.android.gms.identitycredentials.SignalCredentialStateResponse;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class MultiTypeParcelableCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and allocates.
    public final int creatorType;

    public MultiTypeParcelableCreator(final int creatorType) {
        this.creatorType = creatorType;
    }

    // In the header-based formats, the field id is the low 16 bits of each field header.
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (creatorType) {
            case 0: {
                int end = ParcelReader.readObjectEnd(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        value = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ImportCredentialsResponse(value);
            }
            case 1: {
                final String key = parcel.readString();
                key.getClass();
                final int size = parcel.readInt();
                final LinkedHashMap extras = new LinkedHashMap<>(size);
                for (int i = 0; i < size; i++) {
                    final String extraKey = parcel.readString();
                    extraKey.getClass();
                    final String extraValue = parcel.readString();
                    extraValue.getClass();
                    extras.put(extraKey, extraValue);
                }
                return new MemoryCache.Key(key, extras);
            }
            case 2: {
                final int size = parcel.readInt();
                final ParcelableSparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(size);
                final int[] keys = new int[size];
                final boolean[] values = new boolean[size];
                parcel.readIntArray(keys);
                parcel.readBooleanArray(values);
                for (int i = 0; i < size; ++i) {
                    parcelableSparseBooleanArray.put(keys[i], values[i]);
                }
                return parcelableSparseBooleanArray;
            }
            case 3: {
                final int size = parcel.readInt();
                final ParcelableSparseIntArray sparseIntArray = new ParcelableSparseIntArray(size);
                final int[] keys = new int[size];
                final int[] values = new int[size];
                parcel.readIntArray(keys);
                parcel.readIntArray(values);
                for (int i = 0; i < size; ++i) {
                    sparseIntArray.put(keys[i], values[i]);
                }
                return sparseIntArray;
            }
            case 4: {
                int end = ParcelReader.readObjectEnd(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PendingGetCredentialHandle(pendingIntent);
            }
            case 5: {
                int end = ParcelReader.readObjectEnd(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PendingImportCredentialsHandle(pendingIntent);
            }
            case 6: {
                return RangeDateSelector.CREATOR.createFromParcel(parcel);
            }
            case 7: {
                int end = ParcelReader.readObjectEnd(parcel);
                String thirdText = "";
                byte[] secondBytes = null;
                byte[] firstBytes = null;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        case 1: {
                            firstBytes = ParcelReader.readByteArray(parcel, header);
                            continue;
                        }
                        case 2: {
                            secondBytes = ParcelReader.readByteArray(parcel, header);
                            continue;
                        }
                        case 3: {
                            firstText = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 4: {
                            secondText = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 5: {
                            thirdText = ParcelReader.readString(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RegisterCreationOptionsRequest(firstBytes, secondBytes, firstText, secondText, thirdText);
            }
            case 8: {
                int end = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RegisterCreationOptionsResponse();
            }
            case 9: {
                int end = ParcelReader.readObjectEnd(parcel);
                String text = null;
                byte[] secondBytes = null;
                byte[] firstBytes = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                text = ParcelReader.readString(parcel, header);
                            }
                        } else {
                            secondBytes = ParcelReader.readByteArray(parcel, header);
                        }
                    } else {
                        firstBytes = ParcelReader.readByteArray(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RegisterExportRequest(firstBytes, secondBytes, text);
            }
            case 10: {
                int end = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RegisterExportResponse();
            }
            case 11: {
                int end = ParcelReader.readObjectEnd(parcel);
                byte[] secondBytes = null;
                List list = Collections.EMPTY_LIST;
                String firstText = "";
                String secondText = "";
                String thirdText = "";
                String fourthText = "";
                byte[] firstBytes = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        case 1: {
                            firstBytes = ParcelReader.readByteArray(parcel, header);
                            continue;
                        }
                        case 2: {
                            secondBytes = ParcelReader.readByteArray(parcel, header);
                            continue;
                        }
                        case 3: {
                            firstText = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 4: {
                            secondText = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 5: {
                            list = ParcelReader.readList(parcel, header);
                            continue;
                        }
                        case 6: {
                            thirdText = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 7: {
                            fourthText = ParcelReader.readString(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RegistrationRequest(firstBytes, secondBytes, firstText, secondText, list, thirdText, fourthText);
            }
            case 12: {
                int end = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RegistrationResponse();
            }
            case 13: {
                return ResultReceiver.CREATOR.createFromParcel(parcel);
            }
            case 14: {
                int end = ParcelReader.readObjectEnd(parcel);
                String firstText = null;
                String secondText = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                bundle = ParcelReader.readBundle(parcel, header);
                            }
                        } else {
                            secondText = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        firstText = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SignalCredentialStateRequest(firstText, secondText, bundle);
            }
            case 15: {
                int end = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SignalCredentialStateResponse();
            }
            case 16: {
                return SingleDateSelector.CREATOR.createFromParcel(parcel);
            }
            case 17: {
                int start = parcel.dataPosition();
                int end = ParcelReader.readObjectEnd(parcel);
                int firstValue = 0;
                Bundle bundle = null;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                bundle = ParcelReader.readBundle(parcel, header);
                            }
                        } else {
                            secondValue = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        firstValue = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                parcel.setDataPosition(start);
                return GoogleSignInOptionsExtensionParcelable.CREATOR.createFromParcel(parcel);
            }
            case 18: {
                int start = parcel.dataPosition();
                int end = ParcelReader.readObjectEnd(parcel);
                int firstValue = 0;
                ParcelFileDescriptor descriptor = null;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                secondValue = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            descriptor = (ParcelFileDescriptor) ParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                        }
                    } else {
                        firstValue = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                parcel.setDataPosition(start);
                return BitmapTeleporter.CREATOR.createFromParcel(parcel);
            }
            case 19: {
                int end = ParcelReader.readObjectEnd(parcel);
                String text = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            text = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        value = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ClientIdentity(value, text);
            }
            case 20: {
                int end = ParcelReader.readObjectEnd(parcel);
                int value = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            value = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ModuleAvailabilityResponse(flag, value);
            }
            case 21: {
                int end = ParcelReader.readObjectEnd(parcel);
                int firstValue = 0;
                String text = null;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                secondValue = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            text = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        firstValue = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new FavaDiagnosticsEntity(firstValue, text, secondValue);
            }
            case 22: {
                int end = ParcelReader.readObjectEnd(parcel);
                int value = 0;
                ArrayList invocations = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            invocations = ParcelReader.readTypedList(parcel, header, MethodInvocation.CREATOR);
                        }
                    } else {
                        value = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TelemetryData(value, invocations);
            }
            case 23: {
                int end = ParcelReader.readObjectEnd(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ModuleInstallIntentResponse(pendingIntent);
            }
            case 24: {
                int start = parcel.dataPosition();
                int end = ParcelReader.readObjectEnd(parcel);
                int value = 0;
                StringToIntConverter converter = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            converter = (StringToIntConverter) ParcelReader.readParcelable(parcel, header, StringToIntConverter.CREATOR);
                        }
                    } else {
                        value = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                parcel.setDataPosition(start);
                return zaa.CREATOR.createFromParcel(parcel);
            }
            case 25: {
                int start = parcel.dataPosition();
                int end = ParcelReader.readObjectEnd(parcel);
                int firstValue = 0;
                int secondValue = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                intent = (Intent) ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                            }
                        } else {
                            secondValue = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        firstValue = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                parcel.setDataPosition(start);
                return com.google.android.gms.signin.internal.zaa.CREATOR.createFromParcel(parcel);
            }
            case 26: {
                int start = parcel.dataPosition();
                int end = ParcelReader.readObjectEnd(parcel);
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri uri = null;
                String serverAuthCode = null;
                long longValue = 0L;
                String obfuscatedIdentifier = null;
                ArrayList scopes = null;
                String givenName = null;
                String familyName = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        case 1: {
                            value = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            id = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 3: {
                            idToken = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 4: {
                            email = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 5: {
                            displayName = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 6: {
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            continue;
                        }
                        case 7: {
                            serverAuthCode = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 8: {
                            longValue = ParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 9: {
                            obfuscatedIdentifier = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 10: {
                            scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            continue;
                        }
                        case 11: {
                            givenName = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 12: {
                            familyName = ParcelReader.readString(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                parcel.setDataPosition(start);
                return GoogleSignInAccount.CREATOR.createFromParcel(parcel);
            }
            case 27: {
                int end = ParcelReader.readObjectEnd(parcel);
                String firstText = null;
                String secondText = null;
                boolean flag = false;
                ArrayList features = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    ParcelReader.skipField(parcel, header);
                                } else {
                                    secondText = ParcelReader.readString(parcel, header);
                                }
                            } else {
                                firstText = ParcelReader.readString(parcel, header);
                            }
                        } else {
                            flag = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        features = ParcelReader.readTypedList(parcel, header, Feature.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ApiFeatureRequest(features, flag, firstText, secondText);
            }
            case 28: {
                int end = ParcelReader.readObjectEnd(parcel);
                boolean flag = false;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            flag = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        value = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ModuleInstallResponse(value, flag);
            }
            default: {
                int start = parcel.dataPosition();
                int end = ParcelReader.readObjectEnd(parcel);
                int value = 0;
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            entries = ParcelReader.readTypedList(parcel, header, zac.CREATOR);
                        }
                    } else {
                        value = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                parcel.setDataPosition(start);
                return StringToIntConverter.CREATOR.createFromParcel(parcel);
            }
        }
    }

    @Override
    public final Object[] newArray(final int size) {
        switch (creatorType) {
            case 0: {
                return new ImportCredentialsResponse[size];
            }
            case 1: {
                return new MemoryCache.Key[size];
            }
            case 2: {
                return new ParcelableSparseBooleanArray[size];
            }
            case 3: {
                return new ParcelableSparseIntArray[size];
            }
            case 4: {
                return new PendingGetCredentialHandle[size];
            }
            case 5: {
                return new PendingImportCredentialsHandle[size];
            }
            case 6: {
                return new RangeDateSelector[size];
            }
            case 7: {
                return new RegisterCreationOptionsRequest[size];
            }
            case 8: {
                return new RegisterCreationOptionsResponse[size];
            }
            case 9: {
                return new RegisterExportRequest[size];
            }
            case 10: {
                return new RegisterExportResponse[size];
            }
            case 11: {
                return new RegistrationRequest[size];
            }
            case 12: {
                return new RegistrationResponse[size];
            }
            case 13: {
                return new ResultReceiver[size];
            }
            case 14: {
                return new SignalCredentialStateRequest[size];
            }
            case 15: {
                return new SignalCredentialStateResponse[size];
            }
            case 16: {
                return new SingleDateSelector[size];
            }
            case 17: {
                return new GoogleSignInOptionsExtensionParcelable[size];
            }
            case 18: {
                return new BitmapTeleporter[size];
            }
            case 19: {
                return new ClientIdentity[size];
            }
            case 20: {
                return new ModuleAvailabilityResponse[size];
            }
            case 21: {
                return new FavaDiagnosticsEntity[size];
            }
            case 22: {
                return new TelemetryData[size];
            }
            case 23: {
                return new ModuleInstallIntentResponse[size];
            }
            case 24: {
                return new zaa[size];
            }
            case 25: {
                return new com.google.android.gms.signin.internal.zaa[size];
            }
            case 26: {
                return new GoogleSignInAccount[size];
            }
            case 27: {
                return new ApiFeatureRequest[size];
            }
            case 28: {
                return new ModuleInstallResponse[size];
            }
            default: {
                return new StringToIntConverter[size];
            }
        }
    }
}
