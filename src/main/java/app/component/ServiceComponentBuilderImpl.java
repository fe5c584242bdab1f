/*
 * Requires a non-null service through service() before build(). build() checks that requirement,
 * but the service is not passed to the component it returns.
 */
package app.component;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the service component; ViewComponentImpl plays it and holds no state. */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
	private Service service;

	@Override
	public ServiceComponentBuilder service(Service service) {
		this.service = Preconditions.checkNotNull(service);
		return this;
	}

	@Override
	public ServiceComponent build() {
		Preconditions.checkBuilderRequirement(service, Service.class);
		return new ViewComponentImpl();
	}
}
