/*
 * Marker type for copy status events, combining the marshal and unmarshal binder interfaces
 * without adding methods.
 */
package com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel;

import com.elnetec.FDM.sharedClasses.entryholder.databinder.sax.IDataBinderMarshal;
import com.elnetec.FDM.sharedClasses.entryholder.databinder.sax.IDataBinderUnmarshal;

public interface IStatusEvent extends IDataBinderMarshal, IDataBinderUnmarshal
{
}
