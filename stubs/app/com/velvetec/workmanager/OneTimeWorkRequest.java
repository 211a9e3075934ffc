// Stand-in for the SDK's own work-manager copy, a hidden part not in this build: plain data
// holders with only the members the SDK calls; not the real thing.
package com.velvetec.workmanager;

import com.velvetec.workmanager.datatypes.Data;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class OneTimeWorkRequest {
    private final UUID id = UUID.randomUUID();
    private final Class<? extends Worker> workerClass;
    private final Set<String> tags;
    private final Data inputData;
    private final long initialDelayMillis;

    private OneTimeWorkRequest(Builder builder) {
        workerClass = builder.workerClass;
        tags = new HashSet<>(builder.tags);
        inputData = builder.inputData;
        initialDelayMillis = builder.initialDelayMillis;
    }

    /** The id that the worker of this request is given. */
    public UUID getId() {
        return id;
    }

    public static final class Builder {
        private final Class<? extends Worker> workerClass;
        private final Set<String> tags = new HashSet<>();
        private Data inputData = new Data.Builder().build();
        private long initialDelayMillis;

        public Builder(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder addTag(String tag) {
            tags.add(tag);
            return this;
        }

        public Builder setInputData(Data data) {
            inputData = data;
            return this;
        }

        public Builder setInitialDelay(long delay, TimeUnit unit) {
            initialDelayMillis = unit.toMillis(delay);
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
