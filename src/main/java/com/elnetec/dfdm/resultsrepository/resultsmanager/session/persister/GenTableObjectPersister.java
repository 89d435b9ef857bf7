/*
 * Chooses which entity persister Hibernate uses for an object in a union-subclass hierarchy. The
 * two-argument override hands off to the three-argument overload with a null entity mode, which
 * plays no part in the choice. A mapping without subclasses always resolves to this persister. An
 * IGenerator instance resolves to the persister registered under its runtime class name, and every
 * other object goes to the superclass lookup.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.session.persister;

import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.IGenerator;

import org.hibernate.EntityMode;
import org.hibernate.cache.spi.access.EntityDataAccess;
import org.hibernate.cache.spi.access.NaturalIdDataAccess;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.persister.entity.UnionSubclassEntityPersister;
import org.hibernate.persister.spi.PersisterCreationContext;

/**
 * This class extends UnionSubclassEntityPersister.
 * Generated/reflection loaded classes cannot be resolved through the mapped entity name,
 * so for IGenerator instances the persister registered under the instance's runtime
 * class name is returned instead.
 *
 */
public class GenTableObjectPersister extends UnionSubclassEntityPersister {

	public GenTableObjectPersister(final PersistentClass persistentClass,
			final EntityDataAccess cacheAccessStrategy,
			final NaturalIdDataAccess naturalIdAccessStrategy,
			final PersisterCreationContext creationContext)
	{
		super(persistentClass, cacheAccessStrategy, naturalIdAccessStrategy, creationContext);
	}

	@Override
	public EntityPersister getSubclassEntityPersister(
			final Object instance,
			final SessionFactoryImplementor factory)
	{
		return getSubclassEntityPersister(instance, factory, null);
	}

	public EntityPersister getSubclassEntityPersister(
			final Object instance,
			final SessionFactoryImplementor factory,
			final EntityMode entityMode)
	{
		if (!hasSubclasses()) {
			return this;
		}
		else if (instance instanceof IGenerator) {
			// Looked up by the runtime class name rather than the mapped entity name, so each
			// generated class has to be registered with the factory as an entity under that exact
			// name.
			return factory.getEntityPersister(instance.getClass().getName());
		}
		else {
			return super.getSubclassEntityPersister(instance, factory);
		}
	}

}
