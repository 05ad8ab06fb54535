/*
 * Deprecated alias that adds nothing to the byte-array stream wrapper mapper it extends.
 */
package com.dralanor.scratch.core.s3.mapper;

import com.dralanor.scratch.core.io.mapper.SCRATCHByteArrayStreamWrapperMapper;

@Deprecated
public class SCRATCHS3BinaryResponseMapper extends SCRATCHByteArrayStreamWrapperMapper {
}
