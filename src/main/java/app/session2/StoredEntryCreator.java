package app.session2;

import android.os.Parcel;
import android.os.Parcelable;

public final class StoredEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = parcelutil.ParcelReader.readHeaderEnd(parcel);
        String first = null;
        boolean flag = false;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    if (fieldId != '\u0003') {
                        parcelutil.ParcelReader.skipField(header, parcel);
                        continue;
                    }
                    flag = parcelutil.ParcelReader.readBoolean(header, parcel);
                    continue;
                }
                second = parcelutil.ParcelReader.readString(header, parcel);
                continue;
            }
            first = parcelutil.ParcelReader.readString(header, parcel);
        }
        parcelutil.ParcelReader.checkEnd(end, parcel);
        return new StoredEntry(first, second, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StoredEntry[size];
    }
}
