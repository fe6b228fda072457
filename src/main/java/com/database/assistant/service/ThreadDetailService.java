package com.database.assistant.service;

import android.content.Context;

import com.database.DatabaseClient;
import com.database.assistant.entity.ThreadDetails;

/**
 * Wrapper over threadDetailDao. Every call blocks, so callers should stay off the main thread.
 */
public class ThreadDetailService {
    private Context mContext;

    public ThreadDetailService(Context context){
        // Constructor
        mContext = context;
    }

    // Insert ThreadDetails
    public long insertThread(ThreadDetails details){
        return DatabaseClient.getInstance(mContext).getDatabase().threadDetailDao().addThreadDetails(details);
    }

    // Fetch Thread Details by id
    public ThreadDetails fetchThreadById(String thread_id){
        return DatabaseClient.getInstance(mContext).getDatabase().threadDetailDao().fetchThreadById(thread_id);
    }

    // Fetch Thread Details using Template Id
    public ThreadDetails fetchThreadByTempId(int tempId){
        return DatabaseClient.getInstance(mContext).getDatabase().threadDetailDao().fetchThreadByTempId(tempId);
    }

    // Check Thread with same id and template_id
    public boolean isThreadExists(String threadId, int tempId){
        return DatabaseClient.getInstance(mContext).getDatabase().threadDetailDao().isThreadExists(threadId, tempId);
    }

    // Check Thread with same template_id
    public boolean isThreadExistsByTempId(int tempId){
        return DatabaseClient.getInstance(mContext).getDatabase().threadDetailDao().isThreadExistsByTempId(tempId);
    }

    // Update ThreadDetails
    public long updateThread(ThreadDetails details){
        return DatabaseClient.getInstance(mContext).getDatabase().threadDetailDao().updateThreadDetails(details);
    }

    // Delete ThreadDetails
    public void deleteAssistant(ThreadDetails details){
        DatabaseClient.getInstance(mContext).getDatabase().threadDetailDao().deleteThreadDetails(details);
    }

    // Get Total Count of Assistant
    public long getTotalCount(){
        return DatabaseClient.getInstance(mContext).getDatabase().threadDetailDao().count();
    }

    // Insert or Update thread details
    public long insertOrUpdateThread(ThreadDetails details, boolean isUpdate){
        //checking record exist in database or not
        boolean isExist = isThreadExists(details.thread_id, details.template_id);
        // Existence is checked by thread_id and template_id, but the update matches by id, so the
        // stored row's id is taken first. The check and the write are separate transactions.
        if (isExist){
            //record exist in database
            if (isUpdate) {
                details.id = fetchThreadById(details.thread_id).id;
                return updateThread(details);
            }
            else
                return 0;
        }
        else {
            //record not exist in database
            return insertThread(details);
        }
    }
}
