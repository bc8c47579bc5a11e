/*
 * Builds a new ConfiguredService on every get, using the context from one provider and the config
 * from the other. The context provider must be a ContextSource, or the cast fails.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements InstanceFactory {
    public final InstanceProvider contextProvider;
    public final InstanceProvider configProvider;

    public ServiceFactory(InstanceProvider contextProvider, InstanceProvider configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextSource) contextProvider).getContext();
        ServiceConfig config = (ServiceConfig) configProvider.get();
        return new ConfiguredService(context, config);
    }
}
