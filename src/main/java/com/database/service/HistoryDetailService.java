/*
 * Wraps the history DAO for callers holding an Android Context, fetching the database from the
 * DatabaseClient singleton on every call and forwarding to historyDetailDao. insertOrUpdateHistory
 * uses session_id to choose between inserting a new row, updating the existing one, or leaving it
 * untouched.
 */
package com.database.service;

import android.content.Context;

import com.database.DatabaseClient;
import com.database.entity.HistoryDetails;

import java.util.List;

public class HistoryDetailService {
    private Context mContext;

    public HistoryDetailService(Context context) {
        mContext = context;

    }

    public long insertHistory(HistoryDetails historyDetails){
        long recordId = DatabaseClient.getInstance(mContext).getDatabase().historyDetailDao().addHistory(historyDetails);
        return recordId;
    }

    /**
     * Returns the new row id after an insert, the update result when the session already exists
     * and isUpdateFlag is true, and 0 otherwise.
     */
    public long insertOrUpdateHistory(HistoryDetails historyDetails,boolean isUpdateFlag){
        long recordId = 0;
        // session_id must not be null: it is unboxed to long for isHistoryExists, and a null would
        // throw NullPointerException.
        if(isHistoryExists(historyDetails.session_id)){
            if(isUpdateFlag){
                recordId = updateHistory(historyDetails);
            }
            return recordId;
        }else{
            recordId = insertHistory(historyDetails);
        }
        return recordId;
    }
    public long updateHistory(HistoryDetails historyDetails){
        return DatabaseClient.getInstance(mContext).getDatabase().historyDetailDao().updateHistoryDetails(historyDetails);

    }
    public HistoryDetails fetchLatestHistory(){
        return DatabaseClient.getInstance(mContext).getDatabase().historyDetailDao().getLatestHistory();
    }

    public boolean isHistoryExists(long session_id){
    return DatabaseClient.getInstance(mContext).getDatabase().historyDetailDao().isHistoryExists(session_id);
    }

    public void deleteAllHistory(){
        DatabaseClient.getInstance(mContext).getDatabase().historyDetailDao().deleteAllHistory();
    }

    public void deleteHistory(HistoryDetails historyDetails){
        DatabaseClient.getInstance(mContext).getDatabase().historyDetailDao().deleteHistory(historyDetails);
    }

    public List<HistoryDetails> fetchAllHistory(){
        return DatabaseClient.getInstance(mContext).getDatabase().historyDetailDao().getAllHistory();
    }
}
